// Stand-in for the Facebook SDK's ANRHandler (com.facebook.internal.instrument.anrreport), as the
// app names it: started once (started); there is no server to send saved ANR reports to, so
// initialize() only notes the start.
package tracking;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AutoLogger {

    /** Set when the ANR handling was started. */
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private AutoLogger() {
    }

    public static void initialize() {
        Log.d("AutoLogger", "ANR reporting initialized");
    }
}
