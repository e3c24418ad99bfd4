// Stand-in for Firebase Performance's AppStartTrace (com.google.firebase.perf.metrics): the app
// start trace, with the fields and steps the app's runnables use; a finished experiment trace is
// handed to the transport d on a background thread.
package com.google.firebase.perf.metrics;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppStartTrace {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppStartTrace");
        thread.setDaemon(true);
        return thread;
    });

    /** The transport the traces are sent through. */
    public final k9.d d;

    /** When this trace was made: the app's start. */
    public final l9.j_2 e = new l9.j_2();

    /** The experiment trace that subtraces are added to. */
    public final m9.m_2.a_2 g = m9.m_2.e0();

    /** When the first pre-draw ran at the front of the queue; null until then. */
    public l9.j_2 r;

    public AppStartTrace(k9.d transport) {
        this.d = transport;
    }

    /** The time the app-start durations are measured from. */
    public l9.j_2 b() {
        return e;
    }

    /** Sends the trace built so far, off the calling thread. */
    public void d(m9.m_2.a_2 trace) {
        EXECUTOR.execute(() -> d.d((m9.m_2) trace.q(), m9.d.FOREGROUND_BACKGROUND));
    }
}
