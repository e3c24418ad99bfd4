package utils;

import android.util.Log;

/** Debug log of the face scanner. */
public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
