// Stand-in for Firebase In-App Messaging's Logging (com.google.firebase.inappmessaging.internal), as
// the app names it: logs under the tag FIAM.Headless.
package messaging;

import android.util.Log;

public final class MessageLog {

    private MessageLog() {
    }

    public static void info(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
            Log.i("FIAM.Headless", message);
        }
    }
}
