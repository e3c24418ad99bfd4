/*
 * Forwards the events of one native ad to an optional AdActionCallback and reports clicks. A click
 * sets AppOpenManager's u flag through e() when the AdManager's disableResumeOnClick is on, then
 * notifies the callback if one is set. It then calls AdTracker.trackAdClick with the context and
 * unit id given at construction. Load failures and impressions are logged and passed on to the
 * callback.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

import com.ads.control.admob.AppOpenManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdActionCallback;
import app.tracking.AdTracker;

public final class NativeAdListener extends AdListener {

    public final AdManager adManager;

    public final AdActionCallback adActionCallback;

    public final Context context;

    public final String adUnitId;

    public NativeAdListener(AdManager adManager, AdActionCallback adActionCallback, Context context, String adUnitId) {
        this.adManager = adManager;
        this.adActionCallback = adActionCallback;
        this.context = context;
        this.adUnitId = adUnitId;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        // u is set only when disableResumeOnClick is true; otherwise the click leaves it
        // unchanged.
        if (this.adManager.disableResumeOnClick) {
            AppOpenManager.e().u = true;
        }
        AdActionCallback adActionCallback = this.adActionCallback;
        if (adActionCallback != null) {
            adActionCallback.onAdClicked();
            Log.d("ExampleAdmob", "onAdClicked");
        }
        // Tracking runs even when no callback is set.
        AdTracker.trackAdClick(this.context, this.adUnitId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.e("ExampleAdmob", "NativeAd onAdFailedToLoad: " + loadAdError.getMessage());
        AdActionCallback adActionCallback = this.adActionCallback;
        if (adActionCallback != null) {
            // With no callback a failure is only logged.
            adActionCallback.onAdFailedToLoad(loadAdError);
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        Log.d("ExampleAdmob", "native onAdImpression");
        AdActionCallback adActionCallback = this.adActionCallback;
        if (adActionCallback != null) {
            adActionCallback.onAdImpression();
        }
    }
}
