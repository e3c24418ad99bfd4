/*
 * Relays full-screen events of one interstitial ad to an optional AdActionCallback and keeps the
 * AppOpenManager singleton's flags in step. Showing saves the show time and marks an interstitial
 * as on screen, and dismissal clears that mark. Dismissal and failure to show both call
 * onNextAction unless the AdManager's skipNextAction is set. A click may also switch off resume
 * ads through the manager.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads3.AdPrefs;
import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialAdCallback extends FullScreenContentCallback {

    public final AdManager manager;

    /**
     * May be null. Every method checks it before use, and without it events are only logged,
     * tracked or reflected in flags.
     */
    public final callbacks.AdActionCallback listener;

    public final Context context;

    public final InterstitialAd interstitialAd;

    public InterstitialAdCallback(AdManager manager, callbacks.AdActionCallback adCallback, Context context, InterstitialAd interstitialAd) {
        this.manager = manager;
        this.listener = adCallback;
        this.context = context;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        // With the AdManager's disableResumeOnClick set, a click sets disableResumeByClick on the
        // shared manager. Nothing in this class resets it.
        if (this.manager.disableResumeOnClick) {
            AppOpenManager.getInstance().disableResumeByClick = true;
        }
        callbacks.AdActionCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdClicked();
        }
        // The click is tracked whether or not a listener is set.
        app.tracking.AdTracker.trackAdClick(this.context, this.interstitialAd.getAdUnitId());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        // Cleared before any listener call, so code run from onNextAction or onAdClosed already
        // sees no interstitial on screen.
        AppOpenManager.getInstance().isInterstitialShowing = false;
        callbacks.AdActionCallback adCallback = this.listener;
        if (adCallback != null) {
            // onNextAction comes before onAdClosed.
            if (!this.manager.skipNextAction) {
                adCallback.onNextAction();
            }
            this.listener.onAdClosed();
        }
        Dialog dialog = this.manager.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Log.e("AcmeAdmob", "onAdDismissedFullScreenContent");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        super.onAdFailedToShowFullScreenContent(adError);
        Log.e("AcmeAdmob",
                new StringBuilder("onAdFailedToShowFullScreenContent: ").append(adError.getMessage()).toString());
        callbacks.AdActionCallback adCallback = this.listener;
        if (adCallback != null) {
            // The failure is reported before onNextAction, and the dialog is dismissed last.
            adCallback.onAdFailedToShow(adError);
            if (!this.manager.skipNextAction) {
                this.listener.onNextAction();
            }
            Dialog dialog = this.manager.loadingDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        callbacks.AdActionCallback adCallback = this.listener;
        if (adCallback != null) {
            adCallback.onAdImpression();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        Log.e("AcmeAdmob", "onAdShowedFullScreenContent ");
        // The show time is saved before the shared manager is marked as showing an interstitial.
        AdPrefs.saveLastInterstitialTime(this.context);
        AppOpenManager.getInstance().isInterstitialShowing = true;
    }
}
