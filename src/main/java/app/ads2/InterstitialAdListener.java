/*
 * Relays AppLovin MAX interstitial events to an AdActionCallback and the SplashAdManager. Clicks
 * are tracked and forwarded. Display sets the AppOpenMax flag and saves the last interstitial
 * time. A hide or a display failure closes the flow and dismisses the manager's dialog, and load
 * events are ignored here.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.ads.control.applovin.AppOpenMax;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import app.ads3.AdPrefs;
import callbacks.AdActionCallback;
import app.tracking.AdTracker;

public final class InterstitialAdListener implements MaxAdListener {
   public final SplashAdManager manager;
   public final Context context;
   public final AdActionCallback callback;
   /**
    * Set to false in the constructor; it gates the reload step in onAdHidden.
    */
   public final boolean reloadAd;
   public final MaxInterstitialAd ad;

   public InterstitialAdListener(SplashAdManager manager, Context context, AdActionCallback callback, MaxInterstitialAd ad) {
      this.manager = manager;
      this.context = context;
      this.callback = callback;
      this.reloadAd = false;
      this.ad = ad;
   }

   @Override
   public final void onAdClicked(MaxAd ad) {
      AdTracker.trackClick(this.context, ad.getAdUnitId());
      if (this.callback != null) {
         this.callback.onClicked();
      }
   }

   @Override
   public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
      Log.e("AppLovin", new StringBuilder("onAdDisplayFailed: ").append(error.getMessage()).toString());
      if (this.callback != null) {
         this.callback.onClosed();
         // The dialog is dismissed only when a callback is present, after onClosed has run.
         Dialog dialog = this.manager.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }
      }

   }

   @Override
   public final void onAdDisplayed(MaxAd ad) {
      // Set true here and back to false at the start of onAdHidden.
      AppOpenMax.b().i = true;
      AdPrefs.saveLastInterstitialTime(this.context);
   }

   @Override
   public final void onAdHidden(MaxAd ad) {
      AppOpenMax.b().i = false;
      // Close handling runs only if the context is at least RESUMED, and the context must be an
      // AppCompatActivity or the cast throws. A hide that arrives while paused skips onClosed and
      // the dialog dismissal and is only logged.
      if (this.callback != null && ((AppCompatActivity)this.context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
         this.callback.onClosed();
         if (this.reloadAd) {
            MaxInterstitialAd interstitialAd = this.ad;
            // Loading again is skipped when the ad is already ready, so a finished hide never
            // replaces a loaded ad.
            if (interstitialAd != null && !interstitialAd.isReady()) {
               interstitialAd.loadAd();
            }
         }

         Dialog dialog = this.manager.dialog;
         if (dialog != null) {
            dialog.dismiss();
         }
      }

      // Logged on every hide, including when the state check above skipped the close path.
      Log.d("AppLovin", new StringBuilder("onAdHidden: ").append(((AppCompatActivity)this.context).getLifecycle().getCurrentState()).toString());
   }

   @Override
   public final void onAdLoadFailed(String adUnitId, MaxError error) {
   }

   @Override
   public final void onAdLoaded(MaxAd ad) {
   }
}
