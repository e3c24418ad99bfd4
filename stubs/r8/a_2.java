// Stand-in for Firebase components' Deferred (as the app's code names it): r8.a_2; a_3 is
// told (b) once the deferred provider is there.
package r8;

public interface a_2<T> {
    interface a_3<T> {
        void b(b_2<T> provider);
    }
}
