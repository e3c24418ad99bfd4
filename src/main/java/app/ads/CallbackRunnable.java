package app.ads;

import func.ResultCallback;

/** Hands value to callback when run (on the thread that runs it, e.g. the UI thread). */
public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final int value;

    public CallbackRunnable(ResultCallback callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        callback.invoke(value);
    }
}
