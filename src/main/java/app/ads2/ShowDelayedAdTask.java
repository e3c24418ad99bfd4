/*
 * Runs once a scheduled splash delay has elapsed. If the interstitial is ready, it shows it or
 * reports it ready. Otherwise it sets delayValidated on the manager.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class ShowDelayedAdTask implements Runnable {
   public final SplashAdManager manager;
   public final boolean showNow;
   public final Context context;
   public final SplashAdCallback callback;

   public ShowDelayedAdTask(SplashAdManager manager, boolean showNow, Context context, SplashAdCallback callback) {
      this.manager = manager;
      this.showNow = showNow;
      this.context = context;
      this.callback = callback;
   }

   @Override
   public final void run() {
      SplashAdManager manager = this.manager;
      boolean showNow = this.showNow;
      Context context = this.context;
      SplashAdCallback callback = this.callback;
      MaxInterstitialAd ad = manager.interstitialAd;
      if (ad != null && ad.isReady()) {
         Log.i("AppLovin", "loadSplashInterstitialAds:show ad on delay ");
         if (showNow) {
            // When showNow is true, context must be an Activity, or this cast throws
            // ClassCastException.
            manager.showSplash((Activity)context, callback);
         } else {
            callback.onSplashReady();
         }
      } else {
         Log.i("AppLovin", "loadSplashInterstitialAds: delay validate");
         // Unlike AdTimeoutTask, this path closes nothing and never calls the callback.
         manager.delayValidated = true;
      }
   }
}
