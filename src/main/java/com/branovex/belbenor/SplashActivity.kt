package com.branovex.belbenor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ads.AdManager
import app.ads.DelayedRunnable
import app.ads.DispatchRunnable
import app.ads2.DispatchCallback
import app.belbenor.listeners.BaseActivity
import app.belbenor.listeners.RemoteConfigFetchListener
import app.purchase.AppPurchaseManager
import callbacks.AdActionCallback
import com.devcraft.aiphotoeditor.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.OnCompleteListener
import com.branovex.belbenor.newmain.NewMainActivity
import com.zenrarix.Intro.view.LanguageActivity
import com.zenrarix.Intro.view.OnBoardingActivity
import com.zenrarix.Intro.view.SplashActivityV2
import com.zenrarix.Intro.view.main.MainAibiActivity
import com.zenrarix.Intro.view.main.MainActivityV2
import com.zenrarix.aigenerate.activity.MainActivityOp3
import config.RemoteConfig
import logging.AppLog
import remoteconfig.ConfigTask

/**
 * Launcher: fetches remote config, waits for billing, shows the splash interstitial to an unpaid
 * user, then opens the flow the remote-config "ui_type" picks: "2" the older splash
 * (SplashActivityV2), "3" NewMainActivity, "4" MainAibiActivity, any other the language choice,
 * onboarding or the (new) home screen.
 */
class SplashActivity : BaseActivity() {

    companion object {
        /** When the splash started; the remote config listener logs the fetch time from it. */
        @JvmField
        var launchTime = 0L

        /** Set once the splash is gone; the home screens then let the resume ad run again. */
        @JvmField
        var destroyed = false

        /** Set when the splash interstitial has been closed. */
        @JvmField
        var interAdsClose = false

        /** The home screen AppLog.mainScreenType names: "new" is MainActivityOp3, else MainActivityV2. */
        @JvmStatic
        fun homeScreen(context: Context): Intent =
            Intent(context, if (AppLog.mainScreenType == "new") MainActivityOp3::class.java else MainActivityV2::class.java)

        /**
         * Where a launch goes: the language choice until one is saved, then the tutorial screen
         * until onboarding is complete, then the home screen.
         */
        @JvmStatic
        fun nextScreen(context: Context, tutorial: Class<*>): Intent = when {
            context.getSharedPreferences("data", MODE_PRIVATE).getString("language", "").isNullOrEmpty() ->
                Intent(context, LanguageActivity::class.java).putExtra("first", true)
            !RemoteConfig.getInstance().getBoolean("IS_COMPLETE_ONBOARDING", false) ->
                Intent(context, tutorial).putExtra("first", true)
            else -> homeScreen(context)
        }
    }

    private val handler = Handler(Looper.getMainLooper())
    private var nextOpened = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        launchTime = System.currentTimeMillis()
        destroyed = false
        interAdsClose = false
        val config = ConfigTask.getInstance()
        @Suppress("UNCHECKED_CAST")
        config.fetchAndActivate().addOnCompleteListener(RemoteConfigFetchListener(this, config) as OnCompleteListener<Boolean>)
    }

    /** Remote config is stored (or could not be fetched): once billing answers, the ad or the next screen. */
    override fun onRemoteConfigReady() {
        AppPurchaseManager.getInstance().initBilling({ code ->
            if (!AppPurchaseManager.getInstance().isPurchased && RemoteConfig.getInstance().getBoolean("inter_splash", true)) {
                runOnUiThread { showSplashAd() }
            } else {
                DispatchCallback(this, 0).onStatus(code)
            }
        }, 5000)
    }

    private fun showSplashAd() {
        val adManager = AdManager.getInstance()
        val afterAd = object : AdActionCallback() {
            override fun onNextAction() {
                handler.post(DispatchRunnable(this@SplashActivity, 4))
            }

            override fun onAdClosed() {
                interAdsClose = true
                adManager.splashInterstitialAd = null
            }

            // Not shown (e.g. the splash was in the background): go on all the same.
            override fun onAdFailedToShow(adError: AdError?) {
                adManager.splashInterstitialAd = null
                handler.post(DelayedRunnable(this@SplashActivity, 2))
            }
        }
        adManager.loadInterstitial(this, RemoteConfig.getInstance().getString("change_id_inter_splash", ""), object : AdActionCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd?) {
                adManager.splashInterstitialAd = interstitialAd
                adManager.showAd(this@SplashActivity, afterAd)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                openNextScreen()
            }
        })
    }

    /** Leaves the splash for the next screen; of the paths that lead here, only the first opens it. */
    fun openNextScreen() {
        if (nextOpened) return
        nextOpened = true
        // The main screen the screens going back home open: the older one for MainAibiActivity's
        // flow (SplashActivityV2 sets it for its own), else the new one.
        AppLog.mainScreenType = if (AppLog.uiType == "4") "old" else "new"
        AppLog.variant = AppLog.mainScreenType
        startActivity(when (AppLog.uiType) {
            "2" -> Intent(this, SplashActivityV2::class.java)
            "3" -> Intent(this, NewMainActivity::class.java)
            "4" -> Intent(this, MainAibiActivity::class.java)
            else -> nextScreen(this, OnBoardingActivity::class.java)
        })
        finish()
    }

    override fun onDestroy() {
        destroyed = true
        super.onDestroy()
    }
}
