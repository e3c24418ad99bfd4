// Stand-in for AdMob's InterstitialAd (com.google.android.gms.ads.interstitial): loads at once; shown, it runs shown, impression, paid event, dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandInFullScreenAd;

public final class InterstitialAd extends StandInFullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        postLoad(adUnitId, callback, () -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        present(activity, null);
    }

    /** Whether the ad can still be shown: true from its load until it has been shown. */
    public boolean isLoaded() {
        return !shown;
    }
}
