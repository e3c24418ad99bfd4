// Stand-in for AdMob's AppOpenAd (com.google.android.gms.ads.appopen): loads at once; shown, it runs shown, impression, paid event, dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public final class AppOpenAd extends StandInFullScreenAd {
    private AppOpenAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        postLoad(adUnitId, callback, () -> callback.onAdLoaded(new AppOpenAd(adUnitId)));
    }

    public void show(Activity activity) {
        present(activity, null);
    }

    /**
     * The app overrides either onAdLoaded(AppOpenAd) or the untyped onAdLoaded(Object); the typed
     * one, which the load calls, hands on to the untyped one unless overridden.
     */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<Object> {
        public void onAdLoaded(AppOpenAd ad) {
            onAdLoaded((Object) ad);
        }
    }
}
