// Stand-in for a Facebook SDK internal (an app-events manager, as the app's code names
// it): n3.d, one per process (a).
package n3;

public final class d {
    public static final d a = new d();

    private d() {
    }
}
