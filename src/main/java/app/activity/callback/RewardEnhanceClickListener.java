/*
 * Handles the reward button of the time-limit dialog. It starts the enhancement for its version at
 * once. If RewardAdConfig holds an ad for the V2 reward id, it then shows that ad with a
 * RewardEnhanceAdCallback. It dismisses the dialog last. The enhancement call does not wait for
 * the ad, so it starts whether or not an ad is available.
 */
package app.activity.callback;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.EnhanceCallback;

import reward.RewardAdConfig;
import ads.AdRewardManager;
import app.ads4.AdIdProvider;
import app.ads.AdsState;
import enhance.EnhanceVersion;
import admodel.RewardAdVersion;

public final class RewardEnhanceClickListener implements View.OnClickListener {
    public final ActivityResult activity;
    public final EnhanceVersion enhanceVersion;
    public final Dialog dialog;

    public RewardEnhanceClickListener(ActivityResult activity, EnhanceVersion enhanceVersion, Dialog dialog) {
        this.activity = activity;
        this.enhanceVersion = enhanceVersion;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        ActivityResult activity = this.activity;
        EnhanceVersion enhanceVersion = this.enhanceVersion;
        Dialog dialog = this.dialog;
        // startApiCall runs while rewardAdActive is false; the flag is set true only afterwards,
        // before the ad is looked up and shown.
        AppOpenManager.e().r = true;
        AdsState.rewardAdActive = false;
        activity.startApiCall(new EnhanceCallback(activity, enhanceVersion), enhanceVersion);
        AppOpenManager.e().r = false;
        AdsState.rewardAdActive = true;

        RewardAdVersion rewardAdEnhanceVersion = RewardAdConfig.INSTANCE
                .getRewardAd(AdIdProvider.DEFAULT
                        .getRewardV2Id());
        Log.i(
            "ActivityResult",

                "showAdsRewardEnhance - " +
                        "rewardAdEnhanceVersion: " +
                        rewardAdEnhanceVersion +

                        "rewardAdEnhanceVersion: " +
                       enhanceVersion
        );
        // A null ad skips showing, but the enhancement has already started and the dialog is still
        // dismissed below.
        if (rewardAdEnhanceVersion != null) {
            Log.i(
                "ActivityResult",

                    "showAdsRewardEnhance - rewardAdEnhanceVersion ready: " + rewardAdEnhanceVersion.isReady()
            );
            // The callback requests a new reward ad and reloads the activity's ads when this ad
            // closes or fails to show.
            AdRewardManager.getInstance().showRewardAd(activity, rewardAdEnhanceVersion, new RewardEnhanceAdCallback(activity));
        }
        dialog.dismiss();
    }
}
