// Stand-in for a Firebase Performance internal (its timer, com.google.firebase.perf.util.Timer)
// named l9.j_2: the moment it was made, as wall-clock time in c and as monotonic time in d, both
// in microseconds.
package l9;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class j_2 {

    /** Wall-clock time when made, in microseconds since the epoch. */
    public final long c;

    /** Monotonic time when made (elapsed realtime), in microseconds; differences give durations. */
    public final long d;

    public j_2() {
        c = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        d = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }
}
