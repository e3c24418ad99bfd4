// Stand-in for a Facebook SDK internal used by the app as graph.auth.ThreadMode: the single
// mode value handed to the SDK's background init task.
package graph.auth;

public final class ThreadMode {

    public static final ThreadMode INSTANCE = new ThreadMode();

    private ThreadMode() {
    }
}
