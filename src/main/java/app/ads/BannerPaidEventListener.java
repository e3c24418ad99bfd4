/*
 * Reports each paid event of a banner AdView to AdTracker as revenue of ad type 1. It sends the
 * view's ad unit and the mediation adapter that served the ad.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;

import app.tracking.AdTracker;

/** Tracks the revenue of a loaded banner (ad type 1). */
public final class BannerPaidEventListener implements OnPaidEventListener {
    private final BannerAdListener listener;
    private final AdView adView;

    public BannerPaidEventListener(BannerAdListener listener, AdView adView, int kind) {
        this.listener = listener;
        this.adView = adView;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        // The context comes from the listener's adManager, and the response info is read when the
        // event arrives.
        AdTracker.trackAdRevenue(listener.adManager.context, adValue, adView.getAdUnitId(),
                adView.getResponseInfo().getMediationAdapterClassName(), 1);
    }
}
