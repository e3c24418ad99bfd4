// Stand-in for Firebase In-App Messaging display's Logging (as the app's code names it):
// g3.c_2.w logs a warning under the tag FIAM.Display.
package g3;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void w(String message) {
        Log.w("FIAM.Display", message);
    }
}
