// Stand-in for Firebase Crashlytics' Logger (as the app's code names it): jh.q_2; c is the
// shared one. b logs at debug level, e logs a warning, under the tag FirebaseCrashlytics.
package jh;

import android.util.Log;

public final class q_2 {
    public static final q_2 c = new q_2();

    private q_2() {
    }

    public void b(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void e(String message, Throwable error) {
        Log.w("FirebaseCrashlytics", message, error);
    }
}
