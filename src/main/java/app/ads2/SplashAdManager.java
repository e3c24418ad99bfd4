/*
 * Single shared holder of the AppLovin MAX splash interstitial, together with its dialog and wait
 * flags. showSplash records the application context and clears splashLoading. It then calls
 * onClosed at once for a paid user, a missing ad or an ad that is not ready. Otherwise it installs
 * a listener that turns MAX events into SplashAdCallback calls and posts a SwitchRunnable of kind
 * 0 to the main thread. The hidden and display-failed paths both close the dialog before onClosed.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads3.AdPrefs;
import app.purchase.AppPurchaseManager;
import app.tracking.AdTracker;

/**
 * The AppLovin MAX splash interstitial and the state of its timed wait (delay passed, timed out,
 * still loading). showSplash shows the ad once it is ready; a paid user gets none.
 */
public final class SplashAdManager {
    /**
     * Created eagerly; getInstance returns this one object, so the public fields below are shared
     * by every caller.
     */
    private static final SplashAdManager INSTANCE = new SplashAdManager();

    public Context context;
    public MaxInterstitialAd interstitialAd;
    public Dialog dialog;
    public boolean splashLoading;
    public boolean delayValidated;
    public boolean timedOut;

    private SplashAdManager() {
    }

    public static SplashAdManager getInstance() {
        return INSTANCE;
    }

    /** Shows the ready splash ad over activity; the callback hears it closed (or onClosed at once without one). */
    public void showSplash(Activity activity, SplashAdCallback callback) {
        // The application context is kept rather than the activity, so the field does not hold the
        // activity.
        context = activity.getApplicationContext();
        splashLoading = false;
        // Any of these three conditions skips the listener and the post, yet the caller still gets
        // onClosed so the app goes on.
        if (AppPurchaseManager.getInstance().isPurchased || interstitialAd == null || !interstitialAd.isReady()) {
            callback.onClosed();
            return;
        }
        // setListener replaces any earlier listener on this interstitial, so only the latest
        // callback hears its events.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                callback.onLoaded();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                callback.onLoadFailed(error);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                // Records the interstitial show time in AdPrefs as soon as the ad appears.
                AdPrefs.saveLastInterstitialTime(context);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                dismissDialog();
                callback.onClosed();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                AdTracker.trackClick(context, ad.getAdUnitId());
                callback.onClicked();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                dismissDialog();
                callback.onDisplayFailed(error);
                // onDisplayFailed comes first and onClosed second, so the caller learns the cause
                // before moving on.
                callback.onClosed();
            }
        });
        // Posted to the main looper, so the runnable runs on the main thread after the listener is
        // in place.
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(this, activity, 0));
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
