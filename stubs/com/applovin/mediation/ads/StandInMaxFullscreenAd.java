// Stand-in plumbing for AppLovin MAX's full-screen ads (com.applovin.mediation.ads): not a class of the real SDK; loads at once and shows with MAX's event order.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/** Events run on the main thread: loaded; on show displayed, revenue, [reward], hidden. */
public abstract class StandInMaxFullscreenAd {
    private final MaxAd ad;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private boolean ready;

    StandInMaxFullscreenAd(String adUnitId) {
        this.ad = new MaxAd(adUnitId);
    }

    void listen(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        MaxAdListener l = listener;
        if (!ready) {
            if (l != null) {
                new Handler(Looper.getMainLooper()).post(() -> l.onAdDisplayFailed(ad, new MaxError("The ad is not ready.")));
            }
            return;
        }
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) {
                l.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            reward(ad);
            if (l != null) {
                l.onAdHidden(ad);
            }
        });
    }

    /** Runs between display and hide; the rewarded ad grants its reward here. */
    void reward(MaxAd ad) {
    }
}
