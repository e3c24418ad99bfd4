/*
 * Bridges native ad events to a SplashAdCallback. A click is tracked under its ad unit id and
 * forwarded, a load failure passes the MaxError on, and a loaded ad hands its rendered view to the
 * callback.
 */
package app.ads2;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import app.tracking.AdTracker;

public final class NativeAdListener extends MaxNativeAdListener {
   public final SplashAdManager manager;
   public final SplashAdCallback callback;

   public NativeAdListener(SplashAdManager manager, SplashAdCallback callback) {
      this.manager = manager;
      this.callback = callback;
   }

   @Override
   public final void onNativeAdClicked(MaxAd ad) {
      Log.e("AppLovin", "onNativeAdClicked: ");
      // Tracking uses the manager's context, since this listener holds none of its own.
      AdTracker.trackClick(this.manager.context, ad.getAdUnitId());
      // callback is used without a null check, so it must be supplied at construction.
      this.callback.onClicked();
   }

   @Override
   public final void onNativeAdLoadFailed(String adUnitId, MaxError error) {
      Log.e("AppLovin", new StringBuilder("onAdFailedToLoad: ").append(error.getMessage()).toString());
      this.callback.onLoadFailed(error);
   }

   @Override
   public final void onNativeAdLoaded(MaxNativeAdView view, MaxAd ad) {
      Log.d("AppLovin", "onNativeAdLoaded ");
      this.callback.onNativeLoaded(view);
   }
}
