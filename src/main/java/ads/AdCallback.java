package ads;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import admodel.NativeAdHolder;
import reward.EarnedReward;

/**
 * What AdRewardManager reports about one ad: loaded, failed to load or show, reward earned, closed,
 * and the next action (go on with the app). Each method does nothing unless overridden.
 */
public abstract class AdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToShow() {
    }

    public void onAdFailedToLoad() {
    }

    /** An ad was loaded; the typed loads below report here too unless overridden. */
    public void onAdLoaded() {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
        onAdLoaded();
    }

    public void onNativeAdLoaded(NativeAdHolder nativeAd) {
        onAdLoaded();
    }

    public void onUserEarnedReward(EarnedReward reward) {
    }

    /** The splash ad is loaded and ready to show (splash screens' hook). */
    public void onAdSplashReady() {
    }

    /** Showing the ad was put off to later (the main screen's hook). */
    public void onAdsDelayScheduled() {
    }
}
