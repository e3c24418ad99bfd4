// Stand-in for a CameraView job (as the app's code names it): rc.l_2 takes one picture
// snapshot on the engine.
package rc;

public final class l_2 implements Runnable {
    private final n_2 engine;
    private final Object stub;
    private final boolean metered;

    public l_2(n_2 engine, Object stub, boolean metered) {
        this.engine = engine;
        this.stub = stub;
        this.metered = metered;
    }

    @Override
    public void run() {
        engine.U(stub, metered);
    }
}
