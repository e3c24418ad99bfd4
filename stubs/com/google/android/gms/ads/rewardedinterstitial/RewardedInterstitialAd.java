// Stand-in for AdMob's RewardedInterstitialAd (com.google.android.gms.ads.rewardedinterstitial): loads at once; shown, it runs shown, impression, paid event, reward earned, dismissed.
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInFullScreenAd;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardedInterstitialAd extends StandInFullScreenAd {
    private RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        postLoad(adUnitId, callback, () -> callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)));
    }

    /**
     * Every successful show grants the reward at once with an empty RewardItem, unlike a real ad,
     * which needs watching.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        present(activity, () -> listener.onUserEarnedReward(new RewardItem()));
    }
}
