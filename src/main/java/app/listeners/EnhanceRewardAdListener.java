/*
 * Handles the rewarded ad shown for enhancement on behalf of an AibiActivity. Every callback sets
 * the app-open manager's adResumeDisabled back to false. Earning the reward sets the shared
 * AdsState.rewardEarned flag to true. Closing the ad, failing to show it, or the next-action
 * callback each clear that flag, ask RewardAdConfig to load a new reward ad for the V2 reward id,
 * and have the activity preload its ads.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;

import app.ads4.AdIdProvider;
import reward.RewardAdConfig;
import app.ads.AdsState;

public final class EnhanceRewardAdListener extends ads.AdCallback {
    public final AibiActivity activity;

    public EnhanceRewardAdListener(AibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Log.i("AibiActivity", "Ads reward Enhance - onAdClosed");
        AppOpenManager.getInstance().adResumeDisabled = false;
        AdsState.rewardEarned = false;
        RewardAdConfig.INSTANCE.loadReward(AdIdProvider.DEFAULT.getRewardV2Id());
        this.activity.preloadAds();
    }

    @Override
    public final void onAdFailedToShow() {
        Log.i("AibiActivity", "Ads reward Enhance - onAdFailedToShow");
        AppOpenManager.getInstance().adResumeDisabled = false;
        AdsState.rewardEarned = false;
        RewardAdConfig.INSTANCE.loadReward(AdIdProvider.DEFAULT.getRewardV2Id());
        this.activity.preloadAds();
    }

    @Override
    public final void onNextAction() {
        Log.i("AibiActivity", "Ads reward Enhance - onNextAction");
        AppOpenManager.getInstance().adResumeDisabled = false;
        AdsState.rewardEarned = false;
        RewardAdConfig.INSTANCE.loadReward(AdIdProvider.DEFAULT.getRewardV2Id());
        this.activity.preloadAds();
    }

    @Override
    public final void onUserEarnedReward(@NonNull reward.EarnedReward rewardItem) {
        Log.i("AibiActivity", "Ads reward Enhance - onUserEarnedReward");
        AppOpenManager.getInstance().adResumeDisabled = false;
        // Only this callback sets the flag true, and it neither reloads the reward ad nor
        // preloads, so the ad it belongs to is left as it is.
        AdsState.rewardEarned = true;
    }
}
