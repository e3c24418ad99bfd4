/*
 * Tries again to show the splash interstitial through the SplashAdManager singleton, and closes
 * the callback when no ad is ready.
 */
package app.ads2;

import android.app.Activity;
import android.util.Log;

public final class ShowSplashOnFailTask implements Runnable {
   public final Activity activity;
   public final SplashAdCallback callback;

   public ShowSplashOnFailTask(Activity activity, SplashAdCallback callback) {
      this.activity = activity;
      this.callback = callback;
   }

   @Override
   public final void run() {
      // interstitialAd is read without a null check, so it must already exist when this runs.
      if (SplashAdManager.getInstance().interstitialAd.isReady()) {
         Log.i("AppLovin", "show ad splash when show fail in background");
         SplashAdManager.getInstance().showSplash(this.activity, this.callback);
      } else {
         this.callback.onClosed();
      }
   }
}
