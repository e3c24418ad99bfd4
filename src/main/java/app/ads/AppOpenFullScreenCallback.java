/*
 * Handles full-screen events of an app-open ad for the AppOpenManager it wraps. A click passes the
 * manager's l Activity and k_3 to AdTracker.trackAdClick. Showing sets the static flag D and
 * clears field f. Dismissal clears fields c, d and e, sets D back to false and calls c(true).
 */
package app.ads;

import android.app.Activity;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Objects;

import app.tracking.AdTracker;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenFullScreenCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        super.onAdClicked();
        AppOpenManager appOpenManager = this.appOpenManager;
        // The click is reported only while l holds an Activity; a null l skips tracking entirely.
        Activity activity = appOpenManager.l;
        if (activity != null) {
            AdTracker.trackAdClick(activity, appOpenManager.k_3);
            Objects.requireNonNull(this.appOpenManager);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.c = null;
        appOpenManager.d = null;
        appOpenManager.e = null;
        Objects.requireNonNull(appOpenManager);
        // D is static, so it is shared by every AppOpenManager; it is set to true in
        // onAdShowedFullScreenContent and goes back to false here.
        AppOpenManager.D = false;
        this.appOpenManager.c(true);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Objects.requireNonNull(this.appOpenManager);
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdShowedFullScreenContent() {
        Objects.requireNonNull(this.appOpenManager);
        AppOpenManager.D = true;
        this.appOpenManager.f = null;
    }
}
