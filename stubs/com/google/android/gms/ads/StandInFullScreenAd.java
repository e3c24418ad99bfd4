// Stand-in plumbing for AdMob's full-screen ads (com.google.android.gms.ads): not a class of the real SDK; AppOpenAd, InterstitialAd, RewardedAd and RewardedInterstitialAd share it.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads finish at once on the main thread. A shown ad runs, on the main thread, the events a real
 * one does: shown, impression, paid event, the reward (if any), dismissed. An ad shows only once.
 */
public abstract class StandInFullScreenAd {
    /** Revenue reported for each impression: 1000 micros, a tenth of a cent. */
    public static final long PAID_MICROS = 1000L;

    private final String adUnitId;
    private final ResponseInfo responseInfo = new ResponseInfo();
    private FullScreenContentCallback callback;
    private OnPaidEventListener paidListener;
    protected boolean shown;

    protected StandInFullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Runs the task on the main thread, after the caller's current work. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Posts a load: an empty ad unit id fails as an invalid request, any other gets its ad. */
    public static void postLoad(String adUnitId, AdLoadCallback<?> callback, Runnable deliverAd) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
            } else {
                deliverAd.run();
            }
        });
    }

    protected void present(Activity activity, Runnable reward) {
        post(() -> {
            FullScreenContentCallback cb = callback;
            if (shown || activity == null) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(3, shown ? "The ad has already been shown." : "No activity to show the ad in.", "com.google.android.gms.ads"));
                }
                return;
            }
            shown = true;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(PAID_MICROS));
            }
            if (reward != null) {
                reward.run();
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
