/*
 * Runs the process-wide startup once the application is created. It first makes sure a
 * RemoteConfig exists, then fills an AdState from remote values and hands it to the ad SDK
 * singleton. Adjust attribution is set up next, with listeners that feed results back into that
 * SDK, and the ad layer is started either directly or through MediationInitializer. After that it
 * registers a local receiver for Facebook event flushes, publishes the product lists to
 * AppPurchaseManager and opens a billing connection. Finally it logs signing-key hashes, starts
 * sample-file copies on background threads, creates three notification channels and starts
 * LandingService in the foreground, whose runtime channel id must already exist by then.
 */
package com.branovex.belbenor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdManager
import app.ads.MessageCallback
import app.ads4.AdIdProvider
import ads.AdRewardManager as AdSdk
import adsetup.EventTrackingFailedHandler
import adsetup.EventTrackingSucceededHandler
import adsetup.PreInitCallback
import app.quota.MediaAlbumManager
import app.BaseApplication
import app.support.StickerEventHandler
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.SplashActivityV2
import com.zenrarix.service.LandingService
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.devcraft.aiphotoeditor.R
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfig
import common.SampleDelFolder
import logging.AppLog
import mediation.MediationInitializer
import model.AdState
import model.Settings
import app.purchase.AppPurchaseManager
import purchase.PurchaseItem
import app.receiver.FbEventsReceiver
import samples.SampleFiles
import graph.auth.ExecutorHolder
import app.ads3.AdStateHolder
import adsetup.SessionTrackingSucceededHandler
import app.tracking.AdTracker
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class App : BaseApplication() {

    companion object {
        /**
         * Set early in onCreate and read below as the billing client's context; reading it before
         * onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
    }
    override fun onCreate() {
        // Locking on the RemoteConfig class object means that two first callers sharing this lock
        // cannot both create an instance. The config exists before any RemoteConfig.getInstance
        // call below.
        synchronized(
            RemoteConfig::class.java
        ) {
            if (RemoteConfig.instance == null) {
                RemoteConfig.instance = RemoteConfig(this)
            }
        }

        super.onCreate()
        MediaAlbumManager.getInstance3().firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        instance = this
        AdTracker.appContext = this
        AppOpenManager.e().a(SplashActivity::class.java)
        AppOpenManager.e().a(SplashActivityV2::class.java)
        AppOpenManager.e().a(AdActivity::class.java)

        // This AdState is the one config object the rest of onCreate fills in and then assigns to
        // the ad SDK.
        adManager = AdState(this, 0, "production")
        val settings = Settings()
        settings.text = "YOUR_ADJUST_TOKEN"
        adManager.settings = settings

        AppLog.log(
            this,
            "App: isShowAdsResume: " + RemoteConfig.getInstance().getBoolean("ads_resume", true)
        )
        // ads_resume defaults to true when the key is absent, so the resume ad is on unless remote
        // config turns it off. An empty remote id falls back to the fixed literal. Setting shown
        // makes the direct-init branch below register AppOpenManager with the lifecycle.
        if (RemoteConfig.getInstance().getBoolean("ads_resume", true)) {
            AppLog.log(
                AdIdProvider.DEFAULT,
                "ID ADS: idAdsResume => " + RemoteConfig.getInstance().getString("change_id_ads_resume", "")
            )
            val idAdsResume = RemoteConfig.getInstance().getString("change_id_ads_resume", "")
                .ifEmpty { "ca-app-pub-0000000000000000/0000000000" }
            adManager.imagePath = idAdsResume
            adManager.shown = true
        }

        // Ten fixed strings stored as names; they reach AdManager.init only on the direct-init
        // path where count is 0.
        val list: MutableList<String?> = ArrayList()
        list.add("71EE5E1FE7387B101A4E97B7455C7E8D")
        list.add("2749DE96DA654B83523619E83F97AEF9")
        list.add("4BD458E9A3110FE16EA87467CD87348D")
        list.add("D8185E59A643A62B3E4930896D04E8C6")
        list.add("1AB1217C2EE935D73D24939FCF65AF1C")
        list.add("60CF6056D92224711F6AF3AB9207199F")
        list.add("949478ABD67A2DD57273529E09256F26")
        list.add("FC3794AB435EF4C6D2BCE1E882375D8B")
        list.add("34C649662C7ADF866B128B3AEB7FCA9B")
        list.add("D1DD8B29753C03CE8A563E81EBE15972")
        adManager.names = list

        // AdSdk is the import alias of ads.AdRewardManager, used as a process-wide singleton.
        val adSdk = AdSdk.getInstance()
        val adConfig = adManager
        if (adConfig == null) {
            throw RuntimeException("cant not set AperoAdConfig null")
        }
        adSdk.config = adConfig

        // The ready flag is copied to AdStateHolder.adEnabled and chooses two things later in this
        // method: the Adjust environment and whether the android.test.purchased product is
        // offered.
        AdStateHolder.adEnabled = adConfig.ready
        Log.i(
            "AperoAd",
            "Config variant dev: " + AdStateHolder.adEnabled
        )

        // adjust
        Log.i("AperoAd", "init adjust")
        // Worked case: ready true gives ENVIRONMENT_SANDBOX, ready false keeps
        // ENVIRONMENT_PRODUCTION; the chosen value is also written into the SDK log.
        var environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        if (adConfig.ready) {
            environment = AdjustConfig.ENVIRONMENT_SANDBOX
        }
        Log.i(
            "Application",
            "setupAdjust: " + environment
        )
        val config = AdjustConfig(
            adSdk.config.application,
            "YOUR_ADJUST_APP_TOKEN",
            environment
        )
        config.setLogLevel(LogLevel.VERBOSE)
        config.setPreinstallTrackingEnabled(true)
        // Five listeners cover attribution changes, event success and failure, and session success
        // and failure; only the event-success handler receives adSdk.
        config.setOnAttributionChangedListener(
            StickerEventHandler()
        )
        config.setOnEventTrackingSucceededListener(EventTrackingSucceededHandler(adSdk))
        config.setOnEventTrackingFailedListener(EventTrackingFailedHandler())
        config.setOnSessionTrackingSucceededListener(SessionTrackingSucceededHandler())
        config.setOnSessionTrackingFailedListener(AppLog())
        config.setSendInBackground(true)
        Adjust.onCreate(config)
        // The callbacks are registered on the application held by the SDK config, which is this
        // App because the AdState was built with this.
        adSdk.config.application.registerActivityLifecycleCallbacks(AdSdk.AdjustLifecycleCallbacks())
        // Each log entry appended to logBuilder ends with a blank line, so the entries appear as
        // separate paragraphs.
        if (config.isValid) {
            adSdk.logBuilder.append(config.context.getString(R.string.init_adjust_success)).append("\n\n")
        } else {
            adSdk.logBuilder.append(config.context.getString(R.string.init_adjust_fail)).append("\n\n")
        }
        adSdk.logBuilder.append(config.context.getString(R.string.adjust_token)).append("YOUR_ADJUST_APP_TOKEN")
            .append("\n\n")
        adSdk.logBuilder.append(config.context.getString(R.string.adjust_env)).append(environment)
            .append("\n\n")
        // ads == 0 -> direct init, == 1 -> init with callback
        if (adConfig.count == 0) {
            AdManager.getInstance().init(this, adConfig.names)
            if (adConfig.shown) {
                // The open-ad manager is registered for activity lifecycle callbacks and as a
                // process lifecycle observer only when the resume ad was enabled above, and it
                // receives the resume id chosen there.
                val manager = AppOpenManager.e()
                val application = adConfig.application
                val appResumeAdId = adConfig.imagePath
                manager.u = false
                manager.m = application
                application.registerActivityLifecycleCallbacks(manager)
                ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
                manager.h = appResumeAdId
            }
            // initialized is set before the callback runs, so a callback that checks it already
            // sees true; a null callback is skipped.
            adSdk.initialized = true
            val initCallback = adSdk.initCallback
            initCallback?.onInitialized()
        } else if (adConfig.count == 1) {
            MediationInitializer.getInstance().init(this, PreInitCallback(adSdk, adConfig))
        }

        ExecutorHolder.init(this)

        val eventsCallback = MessageCallback(
            adSdk, this, 1
        )
        adSdk.fbEventsReceiver = FbEventsReceiver()
        adSdk.fbEventsReceiver.callback = eventsCallback
        // Only local broadcasts with the Facebook flush action reach the receiver, which forwards
        // them to the MessageCallback attached just before. Nothing here unregisters it, so it
        // lives as long as the process.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            adSdk.fbEventsReceiver,
            IntentFilter("com.facebook.sdk.APP_EVENTS_FLUSHED")
        )

        AdManager.getInstance().canShowAdsTest = true
        AdManager.getInstance().preloadAd = false
        AppOpenManager.e().a(SplashActivity::class.java)
        AppOpenManager.e().a(SplashActivityV2::class.java)
        AppOpenManager.e().a(AdActivity::class.java)

        // iap
        val listInapp = ArrayList<PurchaseItem>()
        // The third argument is the type tested in the loop below, so these four type-2 items are
        // all queried as subscriptions.
        listInapp.add(PurchaseItem("year_new_op3_trial", "trial", 2))
        listInapp.add(PurchaseItem("week_new_op3", "week-trial", 2))
        listInapp.add(PurchaseItem("month_new_op3_trial", "trial", 2))
        listInapp.add(PurchaseItem("aibi.weekly.sub", "", 2)) // the home screen's weekly plan (InappPurchaseDialog)
        val purchaseManager = AppPurchaseManager.getInstance()
        val mContext: Context = App.instance
        // The test product is the only type-1 item and is added only in the ready (sandbox)
        // variant.
        if (AdStateHolder.adEnabled) {
            listInapp.add(PurchaseItem("android.test.purchased", "", 1))
        }
        purchaseManager.purchaseItems = listInapp
        val inAppProducts = ArrayList<QueryProductDetailsParams.Product>()
        val subscriptionProducts = ArrayList<QueryProductDetailsParams.Product>()
        // Worked case: with adEnabled true the loop yields one inapp product and four subs
        // products; with false it yields zero inapp and four subs.
        for (item in listInapp) {
            // type 1 is a one-time product, everything else a subscription
            if (item.type == 1) {
                inAppProducts.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(item.itemId)
                        .setProductType("inapp")
                        .build()
                )
                continue
            }
            subscriptionProducts.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(item.itemId)
                    .setProductType("subs")
                    .build()
            )
        }
        purchaseManager.inAppProducts = inAppProducts
        Log.d("PurchaseEG", "syncPurchaseItemsToListProduct: listINAPId " + purchaseManager.inAppProducts.size)
        purchaseManager.subscriptionProducts = subscriptionProducts
        Log.d(
            "PurchaseEG",
            "syncPurchaseItemsToListProduct: listSubscriptionId " + purchaseManager.subscriptionProducts.size
        )
        // The purchase listener is attached before startConnection, so updates arriving after the
        // connection is set up go to purchaseManager. The connection result is reported
        // asynchronously to billingClientStateListener.
        val billingClient = BillingClient.newBuilder(mContext)
            .setListener(purchaseManager.purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        purchaseManager.billingClient = billingClient
        billingClient.startConnection(purchaseManager.billingClientStateListener)

        // keyhash
        try {
            // Each signing certificate is hashed with SHA-1 (the JCA name SHA) and logged as
            // Base64 under the KeyHash tag. orEmpty turns a null signature array into no
            // iterations, and a missing package or algorithm is silently skipped.
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (sign: Signature in info.signatures.orEmpty()) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(sign.toByteArray())
                Log.d(
                    "KeyHash:",
                    Base64.encodeToString(md.digest(), Base64.DEFAULT)
                )
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        } catch (ignored: NoSuchAlgorithmException) {
        }

        // File.delete removes a directory only when it is empty, and its boolean result is not
        // checked.
        val sampleFolder = SampleDelFolder.folder
        if (sampleFolder.exists()) {
            sampleFolder.delete()
        }
        // One unjoined thread is started per sample name, so the copies run concurrently and may
        // still be running after onCreate returns.
        for (name in SampleFiles.names) {
            Thread(Runnable { SampleFiles.copySampleFilesToExternalDir(this, name) }).start()
        }

        //Noti
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channel = NotificationChannel(
                "Landing Service Channel",
                "Landing Service",
                NotificationManager.IMPORTANCE_HIGH
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                channel
            )

            channel = NotificationChannel(
                "Snapshot Reminder Channel",
                "Snapshot Reminder",
                NotificationManager.IMPORTANCE_HIGH
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                channel
            )





            // This id must match the one LandingService passes to its notification builder on API
            // 26 and up; the minimum importance keeps that ongoing notification quiet.
            channel = NotificationChannel(
                "Landing Service Runtime Channel",
                "Landing Service",
                NotificationManager.IMPORTANCE_MIN
            )
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                channel
            )


        }
        // Started last, after the channels exist. On API 26 and up a service started this way has
        // to call startForeground soon after starting, which LandingService does for this action.
        ContextCompat.startForegroundService(this, Intent(this, LandingService::class.java).setAction("ACTION_START_NOTIFY_LANDING"))
    }
}
