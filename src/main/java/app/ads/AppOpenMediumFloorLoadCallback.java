/*
 * Receives the result of loading an app-open ad for an AppOpenManager. Either outcome clears the
 * manager's y flag, and a failure is only logged. A success outside splash mode stores the ad in
 * d, attaches a CampaignFetchCallback as its paid-event listener and records the load time in o as
 * epoch milliseconds.
 */
package app.ads;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenMediumFloorLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager appOpenManager;

    public final boolean isSplash;

    public AppOpenMediumFloorLoadCallback(AppOpenManager appOpenManager, boolean isSplash) {
        this.appOpenManager = appOpenManager;
        this.isSplash = isSplash;
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // y is cleared here as well as on success, so no load outcome leaves it set.
        this.appOpenManager.y = false;
        Log.d("AppOpenManager", "onAppOpenAdFailedToLoad: isSplash" + this.isSplash + " message " + loadAdError.getMessage());
    }

    @Override // com.google.android.gms.ads.AdLoadCallback
    public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.y = false;
        Log.d("AppOpenManager", "onAdLoaded: ads Open Resume Medium Floor " + appOpenAd.getAdUnitId());
        // When isSplash is true the loaded ad is only logged: it is not stored, gets no paid-event
        // listener, and o keeps its old value.
        if (!this.isSplash) {
            appOpenManager.d = appOpenAd;
            appOpenAd.setOnPaidEventListener(new CampaignFetchCallback(this, appOpenAd, 0));
            appOpenManager.o = new Date().getTime();
        }
    }
}
