package app.ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import admodel.NativeAdHolder;
import ads.AdCallback;

/**
 * An AdCallback under the names the share and onboarding listeners use: a native ad arrives at
 * onLanguageSelected, a failed load at onAdUnbound, a loaded interstitial at bind.
 */
public abstract class AdEventListener extends AdCallback {
    public void onLanguageSelected(NativeAdHolder nativeAd) {
    }

    public void onAdUnbound() {
    }

    public void bind(InterstitialAd interstitialAd) {
    }

    @Override
    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
        onLanguageSelected(nativeAd);
    }

    @Override
    public void onAdFailedToLoad() {
        onAdUnbound();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        bind(interstitialAd);
    }
}
