/*
 * Load callback for app-open ads that holds a public AppOpenManager reference and overrides no
 * load event.
 */
package app.ads;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback3 extends AppOpenAd.AppOpenAdLoadCallback {
    public AppOpenManager appOpenManager;
}
