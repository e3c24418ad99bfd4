package app.ads;

import kotlin.jvm.functions.Function1;

/** Hands value to callback when run (on the thread that runs it, e.g. the UI thread). */
public final class CallbackRunnable implements Runnable {
    public final Function1 callback;
    public final int value;

    public CallbackRunnable(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        callback.invoke(value);
    }
}
