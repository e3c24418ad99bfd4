/*
 * Relays full-screen events of an interstitial ad to an optional AdShowCallback and AdTracker,
 * setting the s flag on AppOpenManager.e() to true on show and false on dismissal. No reference to
 * the ad is captured. Click logging reads the unit id from the manager's currentAd, which this
 * callback does not clear.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.adcallbacks.AdShowCallback;
import app.tracking.AdTracker;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdShowCallback listener;
    public final Activity activity;

    public InterstitialFullScreenCallback(AdManager manager, AdShowCallback listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdTracker.logAdClick(this.activity, manager.currentAd.getAdUnitId());
        // The click is logged before the disableResumeAfterClick test, so logging happens whether
        // or not the u flag gets set.
        if (manager.disableResumeAfterClick) {
            AppOpenManager.e().u = true;
        }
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
        // A failed show passes on only the error code, and the s flag keeps whatever value earlier
        // callbacks gave it.
        if (listener != null) {
            listener.onAdFailedToShow(adError.getCode());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AppOpenManager.e().s = true;
    }
}
