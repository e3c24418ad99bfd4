package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

import app.purchase.AppPurchaseManager;
import app.tracking.AdTracker;
import callbacks.AdActionCallback;

/**
 * The AdMob side of the ad SDK: set up by App, it loads and shows interstitials and rewarded ads
 * and keeps the flags its ad callbacks read. A paid user gets no ads.
 */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public Context context;
    public List<String> testDevices = new ArrayList<>();
    /** Set by App: ads may show on test devices; no interstitial is preloaded. */
    public boolean canShowAdsTest;
    public boolean preloadAd;
    /** The next action runs when a splash ad starts, and not again when it is dismissed. */
    public boolean callNextBeforeShow;
    public boolean skipNextAction;
    /** A click on an ad keeps the app-open ad from showing when the user comes back. */
    public boolean disableResumeAfterClick;
    public boolean disableResumeOnClick;
    public boolean isShowingSplash;
    public Dialog loadingDialog;
    public InterstitialAd splashInterstitialAd;
    public InterstitialAd loadedAd;
    public InterstitialAd currentAd;
    public RewardedAd rewardedAd;
    public String rewardedAdUnitId;

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    private static boolean paid() {
        return AppPurchaseManager.getInstance().isPurchased;
    }

    /** Starts AdMob; testDevices are the devices that get test ads. */
    public void init(Context context, List<String> testDevices) {
        this.context = context.getApplicationContext();
        this.testDevices = new ArrayList<>(testDevices);
        MobileAds.initialize(this.context, status -> Log.i("AdManager", "AdMob ready: " + status));
    }

    /** Loads an interstitial; the callback gets it (onAdLoaded) or onAdFailedToLoad. */
    public void loadInterstitial(Context context, String adUnitId, AdActionCallback callback) {
        if (paid()) {
            callback.onAdFailedToLoad(new LoadAdError(0, "No ads for a paid user.", "AdManager"));
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ad.setOnPaidEventListener(value -> AdTracker.trackAdRevenue(context, value, ad.getAdUnitId(),
                        ad.getResponseInfo().getMediationAdapterClassName(), 2));
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    /** Shows the interstitial; the callback hears it closed, or failed to show, then the next action. */
    public void showInterstitial(Activity activity, InterstitialAd ad, AdActionCallback callback) {
        if (paid() || ad == null) {
            if (ad == null) {
                callback.onAdFailedToShow(new AdError(0, "No interstitial to show.", "AdManager"));
            } else {
                callback.onAdClosed();
            }
            callback.onNextAction();
            return;
        }
        currentAd = ad;
        ad.setFullScreenContentCallback(new InterstitialAdCallback(this, callback, activity, ad));
        ad.show(activity);
    }

    /** Shows the loaded splash interstitial over context (an AppCompatActivity) once it is resumed. */
    public void showAd(Context context, AdActionCallback callback) {
        isShowingSplash = true;
        if (splashInterstitialAd != null) {
            splashInterstitialAd.setFullScreenContentCallback(
                    new InterstitialAdCallback(this, callback, context, splashInterstitialAd));
        }
        new Handler(Looper.getMainLooper()).post(new ShowDispatchRunnable(this, context, callback, 0));
    }

    /** Loads the next rewarded ad of adUnitId into rewardedAd. */
    public void reloadRewardedAd(Activity activity, String adUnitId) {
        rewardedAdUnitId = adUnitId;
        if (paid()) {
            return;
        }
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new AdManagerLoadCallback(this, activity));
    }

    /** Keeps a loaded rewarded ad in the manager and tracks its revenue. */
    public static final class AdManagerLoadCallback extends RewardedAdLoadCallback {
        public final AdManager adManager;
        private final Context context;

        public AdManagerLoadCallback(AdManager adManager, Context context) {
            this.adManager = adManager;
            this.context = context;
        }

        @Override
        public void onAdLoaded(@NonNull RewardedAd ad) {
            adManager.rewardedAd = ad;
            ad.setOnPaidEventListener(new FaceDetectionCallback(this, context, ad));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError error) {
            adManager.rewardedAd = null;
            Log.e("AdManager", "rewarded " + adManager.rewardedAdUnitId + " failed: " + error.getMessage());
        }
    }
}
