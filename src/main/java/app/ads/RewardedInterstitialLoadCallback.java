/*
 * Reports the result of loading a rewarded interstitial ad to the AdActionCallback and logs it
 * under the "AperoAdmob" tag. On success it also attaches a MultiTaskCallback that logs the ad's
 * paid events. The listener is called without a null test, so it must not be null.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import callbacks.AdActionCallback;

public final class RewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final AdActionCallback listener;
    public final Context context;

    public RewardedInterstitialLoadCallback(AdActionCallback listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(loadAdError);
        Log.e("AperoAdmob", "RewardInterstitial onAdFailedToLoad: " + loadAdError.getMessage());
    }

    @Override
    public final void onAdLoaded(@NonNull RewardedInterstitialAd rewardedInterstitialAd) {
        this.listener.onRewardedInterstitialAdLoaded(rewardedInterstitialAd);
        Log.i("AperoAdmob", "RewardInterstitial onAdLoaded ");
        // onPaidEvent ignores kind and casts target to Context and extra to the ad, which is why
        // these two are passed.
        rewardedInterstitialAd.setOnPaidEventListener(new MultiTaskCallback(this.context, rewardedInterstitialAd, 0));
    }
}
