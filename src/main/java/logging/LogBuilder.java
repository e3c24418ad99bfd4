package logging;

import android.util.Log;

/** String-building log helpers: a prefix, a value and a suffix, joined. */
public final class LogBuilder {
    private LogBuilder() {
    }

    /** Logs prefix + value under tag. */
    public static void log(String prefix, String value, String tag) {
        Log.d(tag, prefix + value);
    }

    /** A builder holding prefix, value and suffix, for the caller to append to. */
    public static StringBuilder ofLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
