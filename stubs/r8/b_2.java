// Stand-in for Firebase components' Provider (as the app's code names it): r8.b_2, get()
// gives the value.
package r8;

public interface b_2<T> {
    T get();
}
