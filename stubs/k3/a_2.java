// Stand-in for a Facebook SDK internal (an app-events feature manager, as the app's code
// names it): k3.a_2. b tells whether the feature is on; a() sets it up from the server's settings for
// the app, and there are none here (Facebook's servers are not reached), so it has nothing to apply.
package k3;

public final class a_2 {
    public static final a_2 a = new a_2();

    public static volatile boolean b;

    private a_2() {
    }

    public void a() {
    }
}
