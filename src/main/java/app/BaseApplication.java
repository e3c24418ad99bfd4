/*
 * Sets up app-wide ad state at startup. It creates an AdState for this application, records the
 * install time on first launch and loads the saved total ad revenue into a static holder.
 */
package app;

import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import app.ads3.AdPrefs;
import app.ads3.AdStateHolder;
import model.AdState;

public abstract class BaseApplication extends MultiDexApplication {
    public AdState adManager;

    @Override
    public void onCreate() {
        super.onCreate();
        adManager = new AdState(this);

        // A stored install time of 0 means none was saved yet, so the current time is written only
        // once. The revenue read below defaults to 0f when nothing is stored.
        if (AdPrefs.getInstallTime(this) == 0L) {
            SharedPreferences sharedPreferences = getSharedPreferences("apero_ad_pref", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("KEY_INSTALL_TIME", System.currentTimeMillis()).apply();
        }
        AdStateHolder.totalRevenue =
                getSharedPreferences("apero_ad_pref", 0).
                        getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0f);
    }

}
