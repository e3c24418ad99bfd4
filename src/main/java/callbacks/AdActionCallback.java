package callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * What AdManager (AdMob) reports about one ad. Each method does nothing unless overridden; where
 * the screens use two names for one outcome, the first hands on to the second.
 */
public abstract class AdActionCallback {
    /** The app may go on (after the ad, or at once when none shows). */
    public void onNextAction() {
    }

    public void onAdClosed() {
        onAdDismissed();
    }

    public void onAdDismissed() {
    }

    public void onClosed() {
        onAdClosed();
    }

    public void onAdFailedToShow(AdError adError) {
        onAdShowFailed(adError);
    }

    public void onAdShowFailed(AdError adError) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        onAdLoadFailed(loadAdError);
    }

    public void onAdLoadFailed(LoadAdError loadAdError) {
    }

    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onRewardedAdLoaded(RewardedAd rewardedAd) {
    }

    public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
    }

    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdClicked() {
    }

    public void onClicked() {
        onAdClicked();
    }

    public void onAdImpression() {
    }
}
