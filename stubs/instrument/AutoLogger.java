// Stand-in for the Facebook SDK's automatic event logging (com.facebook.appevents), as the app names
// it: started once for an app id when the app's settings allow it; there is no server, so starting
// only notes the app id.
package instrument;

import android.util.Log;

public final class AutoLogger {

    public static final AutoLogger INSTANCE = new AutoLogger();

    private volatile String startedAppId;

    private AutoLogger() {
    }

    public synchronized void start(String appId) {
        if (appId != null && !appId.equals(startedAppId)) {
            startedAppId = appId;
            Log.d("AutoLogger", "Automatic event logging started for " + appId);
        }
    }
}
