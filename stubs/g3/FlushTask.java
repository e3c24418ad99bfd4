// Stand-in for a Facebook SDK internal (its app-events flush task) under the name the app imports
// (g3.FlushTask): TASK would send the queued app events to Facebook; its servers are not reached
// from here, so there is nothing to send.
package g3;

public final class FlushTask {
    public static final Runnable TASK = () -> {
    };

    private FlushTask() {
    }
}
