/*
 * Delivers AppLovin MAX rewarded-ad events to a SplashAdCallback and behaves the same as
 * RewardedAdCallbacks. Loads, load and display failures, closes, clicks and rewards go to the
 * callback, while display and video progress are only logged. Clicks are also recorded with
 * AdTracker using the manager's context.
 */
package app.ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import app.tracking.AdTracker;

public final class RewardedAdListener implements MaxRewardedAdListener {
   public final SplashAdManager manager;
   /**
    * Every forwarding method calls this directly, so a null callback throws on the first event.
    */
   public final SplashAdCallback callback;

   public RewardedAdListener(SplashAdManager manager, SplashAdCallback callback) {
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
      AdTracker.trackClick(this.manager.context, ad.getAdUnitId());
      this.callback.onClicked();
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      Log.d("AppLovin", new StringBuilder("onAdDisplayFailed: ").append(error.getMessage()).toString());
      // Display failure has its own callback method, separate from onLoadFailed, so the two
      // failures can be handled apart.
      this.callback.onDisplayFailed(error);
   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
      Log.d("AppLovin", "onAdDisplayed: ");
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
      // Closing is reported first and then logged, so a throwing callback suppresses the log.
      this.callback.onClosed();
      Log.d("AppLovin", "onAdHidden: ");
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
      Log.d("AppLovin", new StringBuilder("onAdLoadFailed: ").append(error.getMessage()).toString());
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
      // The reward object reaches the callback unchanged; video completion alone does not notify
      // it.
      this.callback.onRewarded(reward);
      Log.d("AppLovin", "onUserRewarded: ");
   }
}
