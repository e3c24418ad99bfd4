// Stand-in for CameraView's CameraEngine (as the app's code names it): rc.n_2. T() tells
// whether a picture is being taken; y is whether snapshots are metered first; d_3 is its orchestrator,
// which runs a named job once the camera reaches a state (h); U(stub, metered) takes a picture
// snapshot.
package rc;

public abstract class n_2 {
    public boolean y;
    public final Orchestrator d_3 = new Orchestrator();

    public abstract boolean T();

    public abstract void U(Object stub, boolean metered);

    /** Runs jobs for the engine; this engine is always set up, so a job runs at once. */
    public static final class Orchestrator {
        public void h(String name, zc.c_2 state, Runnable job) {
            job.run();
        }
    }
}
