/*
 * Ad callback for the main screen. Every ending of the ad, whether dismissed, failed to show or
 * failed to load, calls openChoosePhoto with the same FeatureItem, so the user moves on regardless
 * of the ad outcome.
 */
package app.main.callbacks;

import androidx.annotation.Nullable;

import com.branovex.belbenor.newmain.NewMainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

import app.ads.AdManager;
import app.config.AbTestSettings;
import callbacks.AdActionCallback;
import model.FeatureItem;

public final class MainAdCallback extends AdActionCallback {
    public final NewMainActivity activity;
    public final FeatureItem finishCallback;

    public MainAdCallback(NewMainActivity activity, FeatureItem finishCallback) {
        this.activity = activity;
        this.finishCallback = finishCallback;
    }

    /**
     * After a dismissal, the shared ad slot is cleared and a new interstitial is requested. The
     * reloaded ad arrives later through InterstitialCallback.
     */
    @Override
    public final void onAdDismissed() {
        AbTestSettings.getInstance().interstitialAd = null;
        if (AbTestSettings.getInstance().interstitialAd == null) {
            AdManager.getInstance().loadInterstitial(activity, "", new InterstitialCallback());
        }
        activity.openChoosePhoto(finishCallback);
    }


    /**
     * No reload is started on a show or load failure, and the stored ad slot is left as it was.
     */
    @Override
    public final void onAdShowFailed(@Nullable AdError adError) {
        activity.openChoosePhoto(finishCallback);
    }

    @Override
    public final void onAdLoadFailed(@Nullable LoadAdError loadAdError) {
        activity.openChoosePhoto(finishCallback);
    }
}
