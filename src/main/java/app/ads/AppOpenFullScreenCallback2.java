/*
 * Relays full-screen events of an app-open ad to an optional AdShowCallback and logs clicks
 * through AdTracker. The s flag on AppOpenManager.e() goes true when the ad shows and false when
 * it is dismissed; a failed show leaves it untouched. Showing the ad nulls the manager's
 * currentAd, after which a click is passed to AdTracker only if the manager has taken a new ad.
 */
package app.ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.adcallbacks.AdShowCallback;
import app.tracking.AdTracker;

public final class AppOpenFullScreenCallback2 extends FullScreenContentCallback {
    public final AdManager manager;
    public final AdShowCallback listener;
    public final Activity activity;

    public AppOpenFullScreenCallback2(AdManager manager, AdShowCallback listener, Activity activity) {
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // Checked on every click; when disableResumeAfterClick is false the u flag is left as it
        // was.
        if (manager.disableResumeAfterClick) {
            AppOpenManager.e().u = true;
        }
        // The ad reference is cleared once the ad is shown, so it may already be gone here.
        if (manager.currentAd != null) {
            AdTracker.logAdClick(this.activity, manager.currentAd.getAdUnitId());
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
        if (listener != null) {
            // Only the numeric error code reaches the listener; the AdError message is not passed
            // on.
            listener.onAdFailedToShow(adError.getCode());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AppOpenManager.e().s = true;
        this.manager.currentAd = null;
    }
}
