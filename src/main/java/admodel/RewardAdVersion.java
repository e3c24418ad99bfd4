package admodel;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.tracking.AdTracker;

/**
 * One rewarded-ad placement (an ad unit id) and the ad loaded for it, if any. An ad shows once:
 * take() hands it out and the placement is empty until it is loaded again.
 */
public final class RewardAdVersion {
    public final String adUnitId;
    private RewardedAd ad;
    private boolean loading;

    public RewardAdVersion(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Starts loading an ad for the placement unless one is loaded or loading. */
    public void load(Context context) {
        if (ad != null || loading) {
            return;
        }
        loading = true;
        RewardedAd.load(context, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                loading = false;
                ad = rewardedAd;
                rewardedAd.setOnPaidEventListener(v -> AdTracker.trackAdRevenue(context, v, adUnitId, rewardedAd.getResponseInfo().getMediationAdapterClassName(), 4));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                loading = false;
                Log.e("RewardAdVersion", "load " + adUnitId + " failed: " + error.getMessage());
            }
        });
    }

    /** A loaded ad is waiting to be shown. */
    public boolean isReady() {
        return ad != null;
    }

    public boolean isAvailable() {
        return isReady();
    }

    /** The loaded ad, now spent for this placement; null if none is loaded. */
    public RewardedAd take() {
        RewardedAd taken = ad;
        ad = null;
        return taken;
    }

    @Override
    public String toString() {
        return "RewardAdVersion{" + adUnitId + ", ready=" + isReady() + "}";
    }
}
