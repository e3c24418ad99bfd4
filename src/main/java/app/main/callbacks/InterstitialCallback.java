/*
 * Ad callback that stores each loaded interstitial in the shared AbTestSettings singleton.
 * Dismissal does nothing here.
 */
package app.main.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.config.AbTestSettings;
import callbacks.AdActionCallback;

public final class InterstitialCallback extends AdActionCallback {

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        AbTestSettings.getInstance().interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdDismissed() {

    }
}
