package app.ads2;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

/** What SplashAdManager (AppLovin MAX) reports about a splash ad. Each method does nothing unless overridden. */
public abstract class SplashAdCallback {
    /** The splash ad is loaded and may be shown now. */
    public void onSplashReady() {
    }

    public void onLoaded() {
    }

    public void onLoadFailed(MaxError error) {
    }

    public void onNativeLoaded(MaxNativeAdView view) {
    }

    public void onDisplayFailed(MaxError error) {
    }

    public void onClicked() {
    }

    public void onRewarded(MaxReward reward) {
    }

    /** The splash is over (ad closed, or none to show): the app goes on. */
    public void onClosed() {
    }
}
