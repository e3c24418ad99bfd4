// Stand-in for Firebase In-App Messaging's Logging (com.google.firebase.inappmessaging.internal), as
// the app's message decoding names it: debug lines under the tag FIAM.Headless.
package app.logging;

import android.util.Log;

public final class MessageLog {

    private MessageLog() {
    }

    public static void debug(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message);
        }
    }
}
