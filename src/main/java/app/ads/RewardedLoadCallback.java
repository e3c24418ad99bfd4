/*
 * Receives the result of a rewarded ad load. On failure it forwards the error, clears the
 * manager's stored ad and logs the message. On success it notifies the callback, stores the ad on
 * the manager and attaches a paid-event listener.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import callbacks.AdActionCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final AdActionCallback adCallback;
    public final AdManager adManager;
    public final Context context;

    public RewardedLoadCallback(AdManager adManager, AdActionCallback adCallback, Context context) {
        super();
        this.adManager = adManager;
        this.adCallback = adCallback;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.adCallback.onAdFailedToLoad(loadAdError);
        // Clearing the field means the manager holds no ad after a failed load.
        this.adManager.rewardedAd = null;
        Log.e("DemoAdmob", "RewardedAd onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedAd rewardedAd) {
        this.adCallback.onRewardedAdLoaded(rewardedAd);
        this.adManager.rewardedAd = rewardedAd;
        // RewardedPaidEventListener.onPaidEvent casts its values as callback, context and ad, so
        // the argument order must stay this way.
        rewardedAd.setOnPaidEventListener(new RewardedPaidEventListener(this, this.context, rewardedAd));
    }
}
