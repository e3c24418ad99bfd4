package ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.Map;
import java.util.WeakHashMap;

import admodel.NativeAdHolder;
import admodel.RewardAdVersion;
import app.purchase.AppPurchaseManager;
import app.tracking.AdTracker;
import app.receiver.FbEventsReceiver;
import model.AdState;
import reward.EarnedReward;

/**
 * The app's ad SDK front (App knows it as AdSdk): it keeps the ad config and the setup log, loads
 * interstitial, rewarded and native ads through AdMob and shows them, reporting to an AdCallback.
 * A paid user gets no ads: loads report failure and shows report closed at once.
 */
public final class AdRewardManager {
    private static final String TAG = "AdRewardManager";
    private static final AdRewardManager INSTANCE = new AdRewardManager();

    /** The setup log (ad networks, Adjust, Facebook) that the debug screen shows. */
    public final StringBuilder log = new StringBuilder();
    /** The receiver of Facebook's app-events flush, unregistered after its first report. */
    public FbEventsReceiver receiver;
    public AdState config;
    public boolean initialized;
    public InitCallback initCallback;

    private final Map<NativeAdHolder, Integer> nativeLayouts = new WeakHashMap<>();

    private AdRewardManager() {
    }

    public static AdRewardManager getInstance() {
        return INSTANCE;
    }

    public static AdRewardManager instance() {
        return INSTANCE;
    }

    public StringBuilder getLogBuilder() {
        return log;
    }

    public FbEventsReceiver getFbEventsReceiver() {
        return receiver;
    }

    public void setFbEventsReceiver(FbEventsReceiver receiver) {
        this.receiver = receiver;
    }

    private static boolean paid() {
        return AppPurchaseManager.getInstance().isPurchased;
    }

    /** Loads an interstitial; the callback gets it (onAdLoaded) or onAdFailedToLoad. */
    public void loadInterstitial(Context context, String adUnitId, AdCallback callback) {
        if (paid()) {
            callback.onAdFailedToLoad();
            return;
        }
        InterstitialAd.load(context, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                ad.setOnPaidEventListener(v -> AdTracker.trackAdRevenue(context, v, adUnitId, ad.getResponseInfo().getMediationAdapterClassName(), 2));
                callback.onAdLoaded(ad);
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                Log.e(TAG, "interstitial " + adUnitId + " failed: " + error.getMessage());
                callback.onAdFailedToLoad();
            }
        });
    }

    /** Shows the interstitial; once it is closed (or could not show) the app goes on: onNextAction. */
    public void show(Activity activity, InterstitialAd ad, AdCallback callback) {
        showFullScreen(activity, ad, callback, true);
    }

    public void showInterstitial(Activity activity, InterstitialHolder holder, AdCallback callback) {
        showFullScreen(activity, holder == null ? null : holder.ad, callback, false);
    }

    /** Shows the placement's rewarded ad: reward earned, then closed; onAdFailedToShow without one. */
    public void showRewardAd(Activity activity, RewardAdVersion version, AdCallback callback) {
        if (paid()) {
            callback.onAdClosed();
            return;
        }
        RewardedAd ad = version == null ? null : version.take();
        if (ad == null) {
            callback.onAdFailedToShow();
            return;
        }
        ad.setFullScreenContentCallback(contentCallback(callback, false));
        ad.show(activity, item -> callback.onUserEarnedReward(new EarnedReward(item)));
    }

    public void showInterstitial(Activity activity, RewardAdVersion version, AdCallback callback) {
        showRewardAd(activity, version, callback);
    }

    /** The landing screen's rewarded ad, reported to its own callback. */
    public void show(Activity activity, RewardAdVersion version, app.ads.callback.AdCallback callback) {
        if (paid()) {
            callback.onAdClosed();
            return;
        }
        RewardedAd ad = version == null ? null : version.take();
        if (ad == null) {
            if (version == null) {
                callback.onAdLoadFailed();
            } else {
                callback.onAdShowFailed();
            }
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdShowFailed();
            }
        });
        ad.show(activity, item -> callback.onAdEvent(new EarnedReward(item)));
    }

    /** Starts loading a rewarded ad for this screen; null for a paid user. */
    public RewardAdVersion loadRewardAd(Context context, String adUnitId) {
        if (paid()) {
            return null;
        }
        RewardAdVersion version = new RewardAdVersion(adUnitId);
        version.load(context);
        return version;
    }

    /** Loads a native ad to be shown in layoutId; the callback gets it or onAdFailedToLoad. */
    public void loadNative(Activity activity, String adUnitId, int layoutId, AdCallback callback) {
        if (paid()) {
            callback.onAdFailedToLoad();
            return;
        }
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(nativeAd -> {
                    nativeAd.setOnPaidEventListener(v -> AdTracker.trackAdRevenue(activity, v, adUnitId, "AdMob", 3));
                    NativeAdHolder state = new NativeAdHolder(nativeAd);
                    nativeLayouts.put(state, layoutId);
                    callback.onNativeAdLoaded(state);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.e(TAG, "native " + adUnitId + " failed: " + error.getMessage());
                        callback.onAdFailedToLoad();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** Puts the native ad into container (in its layout, if loadNative gave one) and hides the placeholder. */
    public void showNativeAd(Activity activity, NativeAdHolder nativeAd, ViewGroup container, View placeholder) {
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        if (paid() || nativeAd == null) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        Integer layoutId = nativeLayouts.get(nativeAd);
        if (layoutId != null) {
            LayoutInflater.from(activity).inflate(layoutId, adView, true);
        }
        adView.setNativeAd(nativeAd.nativeAd);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public void showRewardAd(Activity activity, NativeAdHolder nativeAd, ViewGroup container, View placeholder) {
        showNativeAd(activity, nativeAd, container, placeholder);
    }

    private void showFullScreen(Activity activity, InterstitialAd ad, AdCallback callback, boolean nextAction) {
        if (paid()) {
            callback.onAdClosed();
        } else if (ad == null) {
            callback.onAdFailedToShow();
        } else {
            ad.setFullScreenContentCallback(contentCallback(callback, nextAction));
            ad.show(activity);
            return;
        }
        if (nextAction) {
            callback.onNextAction();
        }
    }

    private static FullScreenContentCallback contentCallback(AdCallback callback, boolean nextAction) {
        return new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onAdClosed();
                if (nextAction) {
                    callback.onNextAction();
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onAdFailedToShow();
                if (nextAction) {
                    callback.onNextAction();
                }
            }
        };
    }

    /** Told when the ad networks have been set up. */
    public interface InitCallback {
        void onInitialized();
    }

    /**
     * Adjust's activity hooks, registered by App. Adjust's stand-in tracks no sessions, so there is
     * nothing to tell it when an activity resumes or pauses.
     */
    public static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
