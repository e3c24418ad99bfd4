// Stand-in for the Facebook SDK's user settings manager, as the app names it (sdk.FeatureSettings):
// initialize() loads the automatic app-event logging switch from the manifest meta-data
// (com.facebook.sdk.AutoLogAppEventsEnabled, on unless set false).
package sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import graph.auth.ExecutorHolder;

public final class FeatureSettings {
    public static final FeatureSettings INSTANCE = new FeatureSettings();
    public static final Setting autoLogSetting = new Setting();

    private FeatureSettings() {
    }

    /** Reads the switch once the SDK is initialized; throws if it is not. */
    public synchronized void initialize() {
        Context context = ExecutorHolder.getApplicationContext();
        Bundle metaData = null;
        try {
            metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        autoLogSetting.enabled = metaData == null
                || metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
    }

    public static final class Setting {
        volatile boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
