// Stand-in for Firebase In-App Messaging's Logging (as the app's code names it): m3.a_2.
// e logs at debug level, g at info level, both under the tag FIAM.Headless.
package m3;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void e(String message) {
        Log.d("FIAM.Headless", message);
    }

    public static void g(String message) {
        Log.i("FIAM.Headless", message);
    }
}
