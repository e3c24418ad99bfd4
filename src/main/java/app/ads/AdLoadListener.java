package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import callbacks.AdActionCallback;

/**
 * The load of a splash interstitial: the ad becomes the manager's splash ad, its revenue is
 * tracked, and it is shown over context; a failed load lets the app go on.
 */
public final class AdLoadListener extends InterstitialAdLoadCallback {
    public final AdManager adManager;
    private final Context context;
    private final AdActionCallback callback;

    public AdLoadListener(AdManager adManager, Context context, AdActionCallback callback) {
        this.adManager = adManager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        adManager.loadedAd = ad;
        adManager.splashInterstitialAd = ad;
        ad.setOnPaidEventListener(new MessageCallback(this, context, 0));
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, context, callback, 0));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        if (callback != null) {
            callback.onAdFailedToLoad(error);
            callback.onNextAction();
        }
    }
}
