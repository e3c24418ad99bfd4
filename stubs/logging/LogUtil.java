// Stand-in for Data Transport's logging helper (its SQLite event store's debug log), as the app
// names it (logging.LogUtil): formats the message and logs it through android.util.Log.
package logging;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String format, Object arg) {
        Log.d("TRuntime." + tag, String.format(format, arg));
    }
}
