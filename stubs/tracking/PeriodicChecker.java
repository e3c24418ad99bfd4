// Stand-in for the Facebook SDK's ANRDetector (com.facebook.internal.instrument.anrreport), as the
// app names it: checkTask, run every 500 ms on executor, posts a probe to the main thread; when the
// probe it posted has waited five seconds or more, the main thread is not responding and this is
// logged once for that stall.
package tracking;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class PeriodicChecker {

    /** How long the main thread may be stalled before it counts as not responding. */
    static final long STALL_MS = 5000;

    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "anr-check");
        thread.setDaemon(true);
        return thread;
    });

    /** When the probe waiting on the main thread was posted; 0 when none is waiting. */
    private static volatile long probePostedAt;
    private static volatile boolean reported;

    public static final Runnable checkTask = () -> {
        long posted = probePostedAt;
        long now = SystemClock.uptimeMillis();
        if (posted == 0) {
            probePostedAt = now;
            reported = false;
            new Handler(Looper.getMainLooper()).post(() -> probePostedAt = 0);
        } else if (now - posted >= STALL_MS && !reported) {
            reported = true;
            Log.w("ANRDetector", "Main thread not responding for " + (now - posted) + " ms");
        }
    };

    private PeriodicChecker() {
    }
}
