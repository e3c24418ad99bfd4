// One of the app's merged runnables (runnables.ErrorRunnable):
// the same jobs as app.ads2.SwitchRunnable, picked by kind (2: an upload thread's error shown on its
// screen), which does the work.
package runnables;

import app.ads2.SwitchRunnable;

public final class ErrorRunnable implements Runnable {
    private final Object owner;
    private final Object payload;
    private final int kind;

    public ErrorRunnable(Object owner, Object payload, int kind) {
        this.owner = owner;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        new SwitchRunnable(owner, payload, kind).run();
    }
}
