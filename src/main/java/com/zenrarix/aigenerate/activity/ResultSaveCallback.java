package com.zenrarix.aigenerate.activity;

import androidx.annotation.NonNull;

import ads.AdCallback;
import ads.AdRewardManager;
import admodel.RewardAdVersion;
import app.ads4.AdIdProvider;
import app.callbacks.MultiCallback;
import app.dialog2.EnhanceSaveDialog;
import app.purchase.AppPurchaseManager;
import config.RemoteConfig;
import reward.RewardAdConfig;

/**
 * The save dialog's outcomes on the result screen: the saved picture goes to the share screen (a
 * free user watches a rewarded ad first while "show_rewards" is on); removing the watermark opens
 * the purchase dialog.
 */
public final class ResultSaveCallback implements EnhanceSaveDialog.ResultCallback {
    public final ActivityResult activity;

    public ResultSaveCallback(ActivityResult activity) {
        this.activity = activity;
    }

    /** The dialog saved the picture at path. */
    public void onResult(@NonNull String path) {
        ActivityResult.ResultCallback share = new MultiCallback(new ActivityResultAction(activity, path), 0);
        String adUnitId = AdIdProvider.DEFAULT.getRewardAfterId();
        RewardAdVersion ad = RewardAdConfig.INSTANCE.getReward(adUnitId);
        if (AppPurchaseManager.getInstance().isPurchased || !RemoteConfig.getInstance().getBoolean("show_rewards", Boolean.TRUE)
                || ad == null) {
            share.onResultOk();
            return;
        }
        AdRewardManager.getInstance().showRewardAd(activity, ad, new AdCallback() {
            private boolean done;

            @Override
            public void onAdClosed() {
                goOn();
            }

            @Override
            public void onAdFailedToShow() {
                goOn();
            }

            private void goOn() {
                if (!done) {
                    done = true;
                    share.onResultOk();
                    RewardAdConfig.INSTANCE.load(adUnitId);
                }
            }
        });
    }

    @Override
    public void onSaved(@NonNull String path) {
        onResult(path);
    }

    @Override
    public void onStyleChanged(@NonNull String path) {
        onResult(path);
    }

    /** The remove-watermark choice: the purchase dialog, with the save waiting on it. */
    @Override
    public void onCancel() {
        activity.showPurchaseDialog("_FROM_SAVE_RESULT");
    }
}
