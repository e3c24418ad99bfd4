/*
 * Runs when the splash interstitial load deadline passes. It marks the manager as timed out, then
 * either shows a ready ad, reports it as ready, or closes the splash flow.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class AdTimeoutTask implements Runnable {
   public final SplashAdManager manager;
   public final boolean showNow;
   public final Context context;
   public final SplashAdCallback callback;

   public AdTimeoutTask(SplashAdManager manager, boolean showNow, Context context, SplashAdCallback callback) {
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
      Log.e("AppLovin", "loadSplashInterstitialAds: on timeout");
      // The flag is set on every run, before the ready check, so it holds whether or not an ad is
      // shown.
      manager.timedOut = true;
      MaxInterstitialAd ad = manager.interstitialAd;
      if (ad != null && ad.isReady()) {
         Log.i("AppLovin", "loadSplashInterstitialAds:show ad on timeout ");
         if (showNow) {
            // When showNow is true, context must be an Activity, or this cast throws
            // ClassCastException.
            manager.showSplash((Activity)context, callback);
         } else {
            callback.onSplashReady();
         }
      } else if (callback != null) {
         callback.onClosed();
         manager.splashLoading = false;
      }
   }
}
