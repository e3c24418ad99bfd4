/*
 * Forwards rewarded-ad events from AppLovin MAX to a SplashAdCallback. Load success and failure,
 * display failure, close, click and an earned reward each reach the callback. Display, video start
 * and video completion are only logged, and clicks are also recorded through AdTracker.
 */
package app.ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.tracking.AdTracker;

public final class RewardedAdCallbacks implements MaxRewardedAdListener {
   public final SplashAdManager manager;
   /**
    * Each forwarding method uses this without a null check, so it must not be null.
    */
   public final SplashAdCallback callback;

   public RewardedAdCallbacks(SplashAdManager manager, SplashAdCallback callback) {
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
      // Tracking uses the manager's context, not one held by this listener.
      AdTracker.trackClick(this.manager.context, ad.getAdUnitId());
      this.callback.onClicked();
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      Log.d("AppLovin", new StringBuilder("onAdDisplayFailed: ").append(error.getMessage()).toString());
      this.callback.onDisplayFailed(error);
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
      Log.d("AppLovin", "onAdDisplayed: ");
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
      // onClosed is called before the log line, so a throwing callback suppresses the log.
      this.callback.onClosed();
      Log.d("AppLovin", "onAdHidden: ");
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      Log.d("AppLovin", new StringBuilder("onAdLoadFailed: ").append(error.getMessage()).toString());
      // The MaxError is passed through as received, so the callback can read its code and message.
      this.callback.onLoadFailed(error);
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
      Log.d("AppLovin", "onAdLoaded: ");
      this.callback.onLoaded();
   }

   @Override
   public final void onRewardedVideoCompleted(MaxAd ad) {
      Log.d("AppLovin", "onRewardedVideoCompleted: ");
   }

   @Override
   public final void onRewardedVideoStarted(MaxAd ad) {
      Log.d("AppLovin", "onRewardedVideoStarted: ");
   }

   @Override
   public final void onUserRewarded(MaxAd ad, MaxReward reward) {
      // The MaxReward is passed on unchanged; in this class only this method tells the callback
      // that a reward was earned.
      this.callback.onRewarded(reward);
      Log.d("AppLovin", "onUserRewarded: ");
   }
}
