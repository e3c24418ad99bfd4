/*
 * Handles the result of an app-open ad load for an AppOpenManager. Either outcome clears the
 * manager's isLoadingAd flag. A successful non-splash load is stored as the manager's resume ad,
 * with a paid-event listener attached and a load timestamp. A splash load is only logged.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager manager;

    /**
     * When true, a loaded ad is logged but not kept on the manager, so appResumeAd and
     * appResumeLoadTime stay as they were.
     */
    public final boolean  isSplash;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, boolean isSplash) {
        this.manager = appOpenManager;
        this.isSplash = isSplash;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Cleared first, so another load can start even though this one failed.
        this.manager.isLoadingAd = false;
        StringBuilder message = new StringBuilder("onAppOpenAdFailedToLoad: isSplash");
        message.append(this.isSplash);
        message.append(" message ");
        message.append(loadAdError.getMessage());
        Log.d("AppOpenManager", message.toString());
    }

    @Override
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        this.manager.isLoadingAd = false;
        Log.d("AppOpenManager",
                new StringBuilder("onAdLoaded: ads Open Resume High Floor ").append(appOpenAd.getAdUnitId())
                .toString());
        if (!this.isSplash) {
            this.manager.appResumeAd = appOpenAd;
            appOpenAd.setOnPaidEventListener(new ImpressionHandler(this, appOpenAd, 0));
            // Stored in milliseconds since the epoch, right after the ad itself, so the resume ad
            // and its load time are set together.
            this.manager.appResumeLoadTime = new Date().getTime();
        }
    }
}
