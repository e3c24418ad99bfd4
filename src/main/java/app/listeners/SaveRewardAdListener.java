/*
 * Follows the rewarded ad shown before a saved result is shared. Closing the ad, failing to show
 * it, or the next-action callback each re-enable app-open resume handling, move the activity to
 * its share screen, clear AdsState.rewardEarned and load another reward ad for the activity's
 * adUnitId. Earning the reward sets the flag true and re-enables resume handling. Load success and
 * load failure are only logged.
 */
package app.listeners;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;

import reward.RewardAdConfig;
import app.ads.AdsState;

public final class SaveRewardAdListener extends ads.AdCallback {
    public final AibiActivity activity;

    public SaveRewardAdListener(AibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed() {
        Log.e("AibiActivity", "ads reward saving - onAdClosed: ");
        AppOpenManager.getInstance().adResumeDisabled = false;
        // goToShare runs before the flag is cleared, so any check of rewardEarned made
        // synchronously inside it still sees the earlier value.
        this.activity.goToShare();
        AdsState.rewardEarned = false;
        RewardAdConfig.INSTANCE.loadReward(this.activity.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad() {
        Log.e("AibiActivity", "ads reward saving - onAdFailedToLoad: ");
    }

    @Override
    public final void onAdFailedToShow() {
        Log.e("AibiActivity", "ads reward saving - onAdClosed: ");
        AppOpenManager.getInstance().adResumeDisabled = false;
        this.activity.goToShare();
        AdsState.rewardEarned = false;
        RewardAdConfig.INSTANCE.loadReward(this.activity.adUnitId);
    }

    @Override
    public final void onAdLoaded() {
        Log.e("AibiActivity", "ads reward saving - onAdLoaded: ");
    }

    @Override
    public final void onNextAction() {
        Log.e("AibiActivity", "ads reward saving - onNextAction: ");
        AppOpenManager.getInstance().adResumeDisabled = false;
        this.activity.goToShare();
        AdsState.rewardEarned = false;
        RewardAdConfig.INSTANCE.loadReward(this.activity.adUnitId);
    }

    @Override
    public final void onUserEarnedReward(@NonNull reward.EarnedReward rewardItem) {
        Log.e("AibiActivity", "ads reward saving - onUserEarnedReward: ");
        AppOpenManager.getInstance().adResumeDisabled = false;
        // Unlike the other handlers, earning the reward does not go to sharing or reload an ad; it
        // only records the reward.
        AdsState.rewardEarned = true;
    }
}
