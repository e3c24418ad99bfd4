package app.listeners;

import android.widget.Toast;

import com.ads.control.admob.AppOpenManager;
import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.ShareAibiActivity;

import ads.AdCallback;
import ads.AdRewardManager;
import app.ads4.AdIdProvider;
import app.dialog2.RemoveWatermarkDialog;
import app.premium.InappPurchaseDialog;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.tracking.AdTracker;
import reward.EarnedReward;
import reward.RewardAdConfig;

/**
 * The share screen's remove-watermark dialog: a rewarded video (watched on request or when the
 * countdown ends) shows the original without the watermark; subscribing opens the premium dialog.
 */
public final class ShareCallback implements RemoveWatermarkDialog.Listener {
    public final ShareAibiActivity activity;

    public ShareCallback(ShareAibiActivity activity) {
        this.activity = activity;
        // The video is loaded while the dialog shows, so it is ready when asked for.
        RewardAdConfig.INSTANCE.preload(activity, AdIdProvider.DEFAULT.getRewardV2Id());
    }

    @Override
    public void onDismiss() {
        if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
            activity.watermarkDialog.dismiss();
        }
    }

    @Override
    public void onWatchAdClick() {
        // The ad takes over from the countdown; the dialog closes whether or not it could show.
        activity.setAdReady(true);
        String adUnitId = AdIdProvider.DEFAULT.getRewardV2Id();
        RewardAdConfig.INSTANCE.preload(activity, adUnitId);
        AdRewardManager.getInstance().showRewardAd(activity, RewardAdConfig.INSTANCE.getReward(adUnitId), new AdCallback() {
            @Override
            public void onUserEarnedReward(EarnedReward reward) {
                activity.showClean();
            }

            @Override
            public void onAdClosed() {
                onDismiss();
            }

            @Override
            public void onAdFailedToShow() {
                onDismiss();
            }
        });
    }

    @Override
    public void onCountdownFinished() {
        onWatchAdClick();
    }

    @Override
    public void onSubscribe() {
        PremiumPurchaseDialog dialog = new PremiumPurchaseDialog("_WATER_MARK");
        dialog.setListener(new InappPurchaseDialog.PurchaseListener() {
            @Override
            public void onCancel() {
                // The countdown was stopped when subscribe was clicked; it goes on.
                if (activity.watermarkDialog != null && activity.watermarkDialog.isShowing()) {
                    activity.watermarkDialog.scheduleUpdate();
                }
            }

            @Override
            public void onPurchase(String productId) {
                if (!AdTracker.isConnected()) {
                    Toast.makeText(activity, activity.getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
                    return;
                }
                AppOpenManager.e().r = false;
                AppPurchaseManager.getInstance().purchase(activity, productId);
            }
        });
        activity.setPremiumDialog(dialog);
        dialog.show(activity.getSupportFragmentManager(), PremiumPurchaseDialog.TAG);
    }
}
