/*
 * Tracks an app-open ad shown over the splash through its full-screen events. It keeps
 * AppOpenManager's static isAdShowing flag in step with the ad and reports clicks to AdTracker.
 * When the ad is dismissed or fails to show, it closes the loading dialog and then notifies the
 * optional callback. The manager, callback, dialog and context arrive through the constructor and
 * never change.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.tracking.AdTracker;
import callbacks.AdActionCallback;

/**
 * The events of an app-open ad shown over the splash screen: the loading dialog closes, and the
 * callback hears the ad closed (or not shown) and then the next action.
 */
public final class AppOpenSplashContentCallback extends FullScreenContentCallback {
    private final AppOpenManager manager;
    private final AdActionCallback callback;
    private final Dialog dialog;
    private final Context context;

    public AppOpenSplashContentCallback(AppOpenManager manager, AdActionCallback callback, Dialog dialog, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Static flag shared with every AppOpenManager user; set here and cleared again in both
        // end paths below.
        AppOpenManager.isAdShowing = true;
    }

    @Override
    public void onAdClicked() {
        AdTracker.trackAdClick(context, manager.j);
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isAdShowing = false;
        // Clears the manager's reference to the ad once it has been dismissed.
        manager.appOpenAd = null;
        // The dialog is closed before the callback runs, so onNextAction starts with the loading
        // dialog gone.
        dismissDialog();
        if (callback != null) {
            callback.onAdClosed();
            // onAdClosed always comes before onNextAction; with a null callback both are skipped,
            // but the flag and dialog are still reset.
            callback.onNextAction();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.isAdShowing = false;
        dismissDialog();
        if (callback != null) {
            callback.onAdFailedToShow(adError);
            callback.onNextAction();
        }
    }

    private void dismissDialog() {
        // The dialog may be null, and dismissing only while it is showing avoids acting on one
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
