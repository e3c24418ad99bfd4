// Stand-in for a Firebase Performance internal (its TransportManager) named k9.d: takes each
// metric to send with the app state it was recorded in. There is no server here: a logged metric
// is built and written to the log, and nothing is sent.
package k9;

import android.util.Log;

public class d {

    /** Performance's logger. */
    public static final e9.a_2 t = new e9.a_2();

    /** The rate limiters for traces and network requests. */
    public final c_2 n = new c_2();

    /** Whether the app is in the foreground. */
    public boolean s;

    /** Logs a trace metric. */
    public void d(m9.m_2 trace, m9.d appState) {
        m9.i_2.a_2 metric = m9.i_2.R();
        metric.s();
        m9.i_2.P(metric.d_3, trace);
        e(metric, appState);
    }

    /** Logs the metric being built in the builder. */
    public void e(m9.i_2.a_2 metric, m9.d appState) {
        m9.i_2 built = metric.q();
        if (Log.isLoggable("FirebasePerformance", Log.DEBUG)) {
            Log.d("FirebasePerformance", "Logging " + built + " (" + appState + "), not sent: no transport");
        }
    }
}
