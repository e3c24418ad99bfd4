// Stand-in for RxJava's CompositeDisposable under another short name the app uses (ig.a): the same
// as ig.a_2.
package ig;

public class a extends a_2 {
}
