// Stand-in for Firebase Performance's GaugeManager (com.google.firebase.perf.session.gauges): no CPU
// or memory gauges are sampled here, so a flush only notes the session and app state it was for.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {

    /** The session last flushed and the app state it was flushed in. */
    String flushedSessionId;
    m9.d flushedState;

    /** Flushes the gauges collected for a session. */
    public static void c(GaugeManager manager, String sessionId, m9.d appState) {
        synchronized (manager) {
            manager.flushedSessionId = sessionId;
            manager.flushedState = appState;
        }
    }
}
