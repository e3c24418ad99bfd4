// Stand-in for AdMob's BaseAdView (com.google.android.gms.ads): a plain FrameLayout; a load reports loaded, then impression and a paid event.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private final ResponseInfo responseInfo = new ResponseInfo();
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** The paid event follows onAdLoaded, so a listener attached there hears it. */
    public void loadAd(AdRequest request) {
        // Nothing is fetched and the request is ignored: loaded, impression and a fixed paid event
        // fire together, while a real banner loads over the network and reports impressions when
        // shown.
        StandInFullScreenAd.post(() -> {
            AdListener listener = adListener;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
                }
                return;
            }
            if (listener != null) {
                listener.onAdLoaded();
                listener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(new AdValue(StandInFullScreenAd.PAID_MICROS));
            }
        });
    }
}
