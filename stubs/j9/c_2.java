// Stand-in for a Firebase Performance internal (its CPU gauge collector, as the app's code
// names it): j9.c_2. b holds the readings collected; b(timer) takes one reading of this process's CPU
// time (user and system, from /proc/self/stat) stamped with the timer's clock, or null when it
// cannot be read.
package j9;

import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class c_2 {
    public static final e9.a_2 f = new e9.a_2();

    public final Queue<m9.b_2> b = new ConcurrentLinkedQueue<>();

    public m9.b_2 b(l9.j_2 timer) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            // Fields after the command name (which ends at the last ')'): state is field 3, utime 14,
            // stime 15.
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            long ticksPerSecond = Os.sysconf(OsConstants._SC_CLK_TCK);
            if (ticksPerSecond <= 0) {
                return null;
            }
            long userUs = Long.parseLong(fields[11]) * 1_000_000L / ticksPerSecond;
            long systemUs = Long.parseLong(fields[12]) * 1_000_000L / ticksPerSecond;
            long clientUs = timer.c + (SystemClock.elapsedRealtimeNanos() / 1000L - timer.d);
            return new m9.b_2(clientUs, userUs, systemUs);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
