/*
 * Relays a rewarded ad's full-screen events to an optional AdShowCallback and AdTracker, and sets
 * the s flag on AppOpenManager.e() true on show and false on dismissal. It captures the ad itself,
 * so click logging does not depend on the manager's currentAd. Unlike the interstitial callback,
 * it also forwards clicks to the listener.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.adcallbacks.AdShowCallback;
import app.tracking.AdTracker;

public final class RewardedFullScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdShowCallback listener;
    public final Activity activity;
    public final RewardedAd ad;

    public RewardedFullScreenCallback(AdManager manager, AdShowCallback listener, Activity activity, RewardedAd ad) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
        this.ad = ad;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        if (manager.disableResumeAfterClick) {
            AppOpenManager.e().u = true;
        }
        AdShowCallback listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
        // Logging runs after the listener, so a listener that throws stops the click from being
        // logged.
        AdTracker.logAdClick(this.activity, ad.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AdShowCallback listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
        AppOpenManager.e().s = false;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        AdShowCallback listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToShow(adError.getCode());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AppOpenManager.e().s = true;
        // Reload is requested on show, not on dismissal, and uses the manager's rewardedAdUnitId
        // rather than the captured ad's unit id.
        this.manager.reloadRewardedAd(this.activity, this.manager.rewardedAdUnitId);
    }
}
