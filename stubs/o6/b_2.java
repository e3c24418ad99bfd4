// Stand-in for Play In-App Review's ReviewInfo (as the app's code names it): o6.b_2, the
// ticket for one review flow.
package o6;

public class b_2 {
}
