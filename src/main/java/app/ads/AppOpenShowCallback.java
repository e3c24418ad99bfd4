/*
 * Handles full-screen events of an app-open ad shown through an AppOpenManager and relays closing
 * or failure to an optional AdActionCallback. A click passes the manager's l Activity and j to
 * AdTracker.trackAdClick, and showing sets the static flag D and clears e. Dismissal clears e,
 * resets D, calls b() and then tells the callback onAdClosed and onNextAction. A failed show logs
 * the error, dismisses the manager's Dialog A if it is still showing, clears e, resets D, calls
 * c(false) and then tells the callback onAdFailedToShow and onNextAction.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import app.tracking.AdTracker;

public final class AppOpenShowCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    /** Told when the ad is closed or fails to show, so the screen goes on; may be null. */
    public final callbacks.AdActionCallback callback;

    public AppOpenShowCallback(AppOpenManager appOpenManager, callbacks.AdActionCallback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        AppOpenManager appOpenManager = this.appOpenManager;
        Activity activity = appOpenManager.l;
        if (activity != null) {
            AdTracker.trackAdClick(activity, appOpenManager.j);
            Objects.requireNonNull(this.appOpenManager);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.e = null;
        Objects.requireNonNull(appOpenManager);
        AppOpenManager.D = false;
        this.appOpenManager.b();
        // The callback is told only after e, D and b() are handled, so onNextAction runs with D
        // already false; with a null callback the manager is still reset.
        if (callback != null) {
            callback.onAdClosed();
            callback.onNextAction();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        Objects.requireNonNull(this.appOpenManager);
        Activity activity = this.appOpenManager.l;
        // The dialog is touched only while l holds an Activity that is not destroyed; any
        // exception from dismiss is printed and swallowed, so the reset below always runs.
        if (activity != null && !activity.isDestroyed()) {
            Dialog dialog = this.appOpenManager.A;
            if (dialog != null && dialog.isShowing()) {
                Log.d("AppOpenManager", "dismiss dialog loading ad open: ");
                try {
                    this.appOpenManager.A.dismiss();
                } catch (Exception e10) {
                    e10.printStackTrace();
                }
            }
        }
        // This reset runs whether or not a dialog was dismissed; it mirrors the dismissal path
        // except that c(false) is called instead of b().
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.e = null;
        AppOpenManager.D = false;
        appOpenManager.c(false);
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        super.onAdImpression();
        AppOpenManager appOpenManager = this.appOpenManager;
        if (appOpenManager.l != null) {
            Objects.requireNonNull(appOpenManager);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Objects.requireNonNull(this.appOpenManager);
        // D is static and shared by every manager; it stays true until a dismissal or a failed
        // show sets it back to false.
        AppOpenManager.D = true;
        this.appOpenManager.e = null;
        Log.d("AppOpenManager", "onAdShowedFullScreenContent: High Floor");
    }
}
