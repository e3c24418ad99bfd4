// Stand-in for a Facebook SDK internal (its on-device processing manager, as the app's code
// names it): p3.b_2, the owner its guarded sends are reported against.
package p3;

public final class b_2 {
    private b_2() {
    }
}
