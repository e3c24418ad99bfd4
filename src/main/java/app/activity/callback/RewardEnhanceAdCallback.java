/*
 * Reward-ad callback for the enhancement flow on the result screen. Closing the ad, failing to
 * show it, and the next-action signal each clear the reward flag in AdsState. Each of those three
 * also requests a fresh reward ad for the V2 reward id and reloads the activity's ads. Earning the
 * reward instead sets the reward flag to true and loads nothing.
 */
package app.activity.callback;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.aigenerate.activity.ActivityResult;

import reward.RewardAdConfig;
import ads.AdCallback;
import app.ads4.AdIdProvider;
import app.ads.AdsState;
import reward.EarnedReward;

public final class RewardEnhanceAdCallback extends AdCallback {
    public final ActivityResult activity;

    public RewardEnhanceAdCallback(ActivityResult activity) {
        this.activity = activity;
    }

    @Override
    public void onNextAction() {
        ActivityResult activity = this.activity;
        Log.i("ActivityResult", "Ads reward Enhance - onNextAction");
        AppOpenManager.e().r = false;
        AdsState.rewardAdActive = false;
        // Requests a new ad under the same reward id that RewardEnhanceClickListener used to fetch
        // the ad it shows.
        RewardAdConfig.INSTANCE.loadRewardAd(AdIdProvider.DEFAULT.getRewardV2Id());
        activity.loadAds();
    }

    @Override
    public void onAdClosed() {
        ActivityResult activity = this.activity;
        Log.i("ActivityResult", "Ads reward Enhance - onAdClosed");
        AppOpenManager.e().r = false;
        AdsState.rewardAdActive = false;
        RewardAdConfig.INSTANCE.loadRewardAd(AdIdProvider.DEFAULT.getRewardV2Id());
        activity.loadAds();
    }

    @Override
    public void onAdFailedToShow() {
        ActivityResult activity = this.activity;
        Log.i("ActivityResult", "Ads reward Enhance - onAdFailedToShow");
        AppOpenManager.e().r = false;
        AdsState.rewardAdActive = false;
        RewardAdConfig.INSTANCE.loadRewardAd(AdIdProvider.DEFAULT.getRewardV2Id());
        activity.loadAds();
    }

    @Override
    public void onUserEarnedReward(@NonNull EarnedReward reward) {
        Log.i("ActivityResult", "Ads reward Enhance - onUserEarnedReward");
        AppOpenManager.e().r = false;
        // Unlike the other three callbacks, this one requests no new reward ad and does not reload
        // the activity's ads.
        AdsState.rewardAdActive = true;
    }
}
