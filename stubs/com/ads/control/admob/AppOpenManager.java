// Stand-in for the ad-control wrapper's AppOpenManager (com.ads.control.admob): shows an app-open ad when the app comes back to the foreground, unless switched off or over an excluded screen.
package com.ads.control.admob;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenFullScreenCallback;
import app.ads.AppOpenLoadCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * The app registers the shared instance for activity callbacks and as a process lifecycle
 * observer (App.kt). Each return to the foreground (ON_START) shows the loaded resume ad over the
 * current activity when: r is on, no full-screen ad (s, isInterstitialShowing) or app-open ad
 * (D, isAdShowing) is on screen, and the activity's class is not excluded by a(). The one-shot
 * switches (u and disableResumeByClick after an ad click, suppressResumeAd, adResumeDisabled,
 * resumeAdEnabled off) skip that one return and are reset by it. A resume ad is loaded when none
 * is held; loaded ads are kept for four hours.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    private static final String TAG = "AppOpenManager";
    private static final long MAX_AD_AGE_MS = 4L * 60 * 60 * 1000;
    private static AppOpenManager instance;

    /** An app-open ad is on screen (both names are used by the callers). */
    public static boolean D;
    public static boolean isAdShowing;

    /** The main switch for the resume ad: the screens turn it off before leaving the app and on again on return. */
    public boolean r = true;
    /** One-shot skips of the next resume ad. */
    public boolean u;
    public boolean disableResumeByClick;
    public boolean suppressResumeAd;
    public boolean adResumeDisabled;
    public boolean resumeAdEnabled = true;
    /** An interstitial or rewarded ad is on screen. */
    public boolean s;
    public boolean isInterstitialShowing;

    public Application m;
    public Application application;
    /** The resume ad unit id. */
    public String h;
    /** Ad unit ids the app-open content callbacks track clicks with. */
    public String j;
    public String k_3;
    /** The started activity the ad is shown over. */
    public Activity l;
    public Activity currentActivity;
    /** Loading dialog shown around an app-open ad; closed once the ad is done. */
    public Dialog A;

    /** Resume ads: appResumeAd (loaded at appResumeLoadTime), d (loaded at o) and c, taken in that order. */
    public AppOpenAd appResumeAd;
    public long appResumeLoadTime;
    public boolean isLoadingAd;
    public AppOpenAd d;
    public long o;
    public boolean y;
    public AppOpenAd c;
    /** Ads held by the app-open callbacks; e and f are cleared when their ad shows. */
    public AppOpenAd e;
    public AppOpenAd f;
    /** The ad showAppOpenAd shows. */
    public AppOpenAd appOpenAd;

    private final Set<Class<?>> excluded = new HashSet<>();

    public static synchronized AppOpenManager e() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    public static AppOpenManager getInstance() {
        return e();
    }

    /** Never shows the resume ad over activities of this class. */
    public void a(Class<?> activityClass) {
        excluded.add(activityClass);
    }

    /** After an app-open ad is done: closes the loading dialog and loads the next resume ad. */
    public void b() {
        c(true);
    }

    /** Closes the loading dialog; with reload, the next resume ad starts loading. */
    public void c(boolean reload) {
        Dialog dialog = A;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                Log.w(TAG, "dismiss loading dialog", ex);
            }
        }
        if (reload) {
            fetchAd();
        }
    }

    /** Shows appOpenAd over the activity with the caller's callback; the ad is used up. */
    public void showAppOpenAd(Activity activity, FullScreenContentCallback callback) {
        AppOpenAd ad = appOpenAd;
        if (ad == null) {
            return;
        }
        appOpenAd = null;
        ad.setFullScreenContentCallback(callback);
        ad.show(activity);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            onMoveToForeground();
        }
    }

    private void onMoveToForeground() {
        boolean skipOnce = u || disableResumeByClick || suppressResumeAd || adResumeDisabled || !resumeAdEnabled;
        u = false;
        disableResumeByClick = false;
        suppressResumeAd = false;
        adResumeDisabled = false;
        resumeAdEnabled = true;
        Activity activity = l;
        if (skipOnce || !r || s || isInterstitialShowing || D || isAdShowing
                || activity == null || excluded.contains(activity.getClass())) {
            Log.d(TAG, "resume ad not shown");
            fetchAd();
            return;
        }
        AppOpenAd ad = takeReadyAd();
        if (ad == null) {
            fetchAd();
            return;
        }
        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        ad.show(activity);
    }

    /** Removes and returns the first resume ad that is held and not expired. */
    private AppOpenAd takeReadyAd() {
        long now = System.currentTimeMillis();
        AppOpenAd ad = null;
        if (appResumeAd != null && now - appResumeLoadTime < MAX_AD_AGE_MS) {
            ad = appResumeAd;
            appResumeAd = null;
        } else if (d != null && now - o < MAX_AD_AGE_MS) {
            ad = d;
            d = null;
        } else if (c != null) {
            ad = c;
            c = null;
        }
        return ad;
    }

    private void fetchAd() {
        Context context = m != null ? m : application;
        if (isLoadingAd || appResumeAd != null || h == null || context == null) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, h, new AdRequest.Builder().build(), new AppOpenLoadCallback(this, false));
    }

    private void track(Activity activity) {
        l = activity;
        currentActivity = activity;
        if (application == null) {
            application = activity.getApplication();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        track(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (l == activity) {
            l = null;
            currentActivity = null;
        }
    }
}
