/*
 * Turns rewarded-ad events into state on the main activity. Earning a reward sets
 * AdsState.rewardEarned. A failed show or a close sets rewardState to 1, clears rewardEarned and
 * then lets the activity finish a pending upload. Every handler except onAdClicked clears the
 * app-open manager's r flag.
 */
package app.callbacks;

import android.util.Log;

import app.ads.AdsState;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class RewardAdListener implements q.d {
    public final MainAibiActivity activity;

    public RewardAdListener(MainAibiActivity mainAibiActivity) {
        this.activity = mainAibiActivity;
    }

    @Override // q.d
    public final void onAdClicked() {
    }

    @Override // q.d
    public final void b(int i) {
        Log.e("Reward", "onRewardedAdFailedToShow: fail");
        AppOpenManager.e().r = false;
        MainAibiActivity mainAibiActivity = this.activity;
        // Both rewardState and rewardEarned are set before finishUploadIfReady runs, so that call
        // reads the updated values.
        mainAibiActivity.rewardState = 1;
        AdsState.rewardEarned = false;
        MainAibiActivity.finishUploadIfReady(mainAibiActivity);
    }

    @Override // q.d
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.e("Reward", "onUserEarnedReward: ");
        AppOpenManager.e().r = false;
        AdsState.rewardEarned = true;
    }

    @Override // q.d
    public final void a() {
        Log.e("Reward", "onRewardedAdClosed: ");
        AppOpenManager.e().r = false;
        MainAibiActivity mainAibiActivity = this.activity;
        // A close follows the same steps as a failed show, so both end paths leave the same state.
        mainAibiActivity.rewardState = 1;
        AdsState.rewardEarned = false;
        MainAibiActivity.finishUploadIfReady(mainAibiActivity);
    }

}
