/*
 * Handles the outcome of the enhance save dialog for an AibiActivity. A final save and a style
 * change both record the path as the result for the activity's current version, then log
 * SAVE_CANVAS and a style-specific event. Without a network connection, each shows a must-connect
 * toast and goes no further. Otherwise a final save opens the purchase dialog. A style change goes
 * straight to sharing when rewards are off or the app is purchased; if not, it shows a reward ad
 * whose SaveRewardAdListener leads to sharing, and shares at once when no ad is held.
 */
package app.listeners;

import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.devcraft.aiphotoeditor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import admodel.RewardAdVersion;
import app.purchase.AppPurchaseManager;
import reward.RewardAdConfig;
import app.ads.AdsState;

public final class SaveResultListener implements app.dialog2.EnhanceSaveDialog.ResultCallback {
    public final AibiActivity activity;

    public SaveResultListener(AibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSaved(@NonNull String resultPath) {
        AibiActivity aibiActivity = this.activity;
        // The path is recorded before the network check, so it is kept even when the toast ends
        // the flow.
        aibiActivity.setResultPath(aibiActivity.currentVersion, resultPath);
        FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
        if (analytics != null) {
            analytics.logEvent("SAVE_CANVAS", null);
        }
        // For a style named Retro, the event is SAVE_CANVAS_WITH_Retro.
        String event = "SAVE_CANVAS_WITH_" + this.activity.helper.getStyleName();
        FirebaseAnalytics eventAnalytics = com.facebook.appevents.i_2.b;
        if (eventAnalytics != null) {
            eventAnalytics.logEvent(event, null);
        }
        FirebaseAnalytics iapAnalytics = com.facebook.appevents.i_2.b;
        if (iapAnalytics != null) {
            // This IAP_SHOW event is logged even when the toast below replaces the purchase
            // dialog.
            iapAnalytics.logEvent("IAP_SHOW_AT_SAVE_RESULT", null);
        }
        if (!app.tracking.AdTracker.isNetworkAvailable()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
        } else {
            this.activity.showPurchaseDialog("_FROM_SAVE_RESULT");
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onStyleChanged(@NonNull String tempPath) {
        logging.LogBuilder.log("saveWithAds: tempPath:  ", tempPath, "AibiActivity");
        AibiActivity aibiActivity = this.activity;
        aibiActivity.setResultPath(aibiActivity.currentVersion, tempPath);
        FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
        if (analytics != null) {
            analytics.logEvent("SAVE_CANVAS", null);
        }
        String event = "SAVE_CANVAS_WITH_" + this.activity.helper.getStyleName();
        FirebaseAnalytics eventAnalytics = com.facebook.appevents.i_2.b;
        if (eventAnalytics != null) {
            eventAnalytics.logEvent(event, null);
        }
        if (!app.tracking.AdTracker.isNetworkAvailable()) {
            Toast.makeText(this.activity, this.activity.getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
        } else if (!config.RemoteConfig.getInstance().getBoolean("show_rewards", Boolean.TRUE) || AppPurchaseManager.getInstance().isPurchased) {
            AppOpenManager.getInstance().adResumeDisabled = false;
            this.activity.goToShare();
        } else {
            Objects.requireNonNull(aibiActivity);
            AppOpenManager.getInstance().adResumeDisabled = false;
            // The flag is set true before the ad is shown. SaveRewardAdListener sets it back to
            // false when the ad closes, fails to show, or moves on, and the no-ad path below
            // clears it.
            AdsState.rewardEarned = true;
            // The ad is looked up by the activity's adUnitId; null means no ad is held for that
            // id.
            RewardAdVersion ad = RewardAdConfig.INSTANCE.getReward(aibiActivity.adUnitId);
            Log.i("AibiActivity", "-Not ready-----> rewardSaving " + ad);
            if (ad != null) {
                Log.i("AibiActivity", "-Not ready-----> rewardSaving " + ad + "==========> + isReady" + ad.isReady());
                ads.AdRewardManager.getInstance().showRewardAd(aibiActivity, ad, new SaveRewardAdListener(aibiActivity));
                return;
            }
            // With no ad to show, the reward flag is cleared and the user goes to sharing without
            // watching one.
            AdsState.rewardEarned = false;
            aibiActivity.goToShare();
        }
    }
}
