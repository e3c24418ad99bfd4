/*
 * Shows the result of a save: a picture, watermarked when the user is not premium and the remote
 * flag "ui_watermask" is on, or a paused video when the intent asks for the video view. onCreate
 * reads isSendToShare before init, because init, pauseVideo and shareWithProgress branch on it.
 * After that, onCreate loads or hides the native ad. sharedFilePath, watermarkDialog, adReady and
 * firstResume are state shared between init, onResume, onStop and the purchase listener. A
 * purchase routes through showClean, which swaps in the picture without the watermark, while back
 * leads through an optional rate dialog to openHome.
 */
package com.zenrarix.Intro.view

import app.ads4.AdIdProvider
import ads.AdRewardManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.belbenor.listeners.BaseActivity
import event.EventBus
import billing.PurchaseEvent
import billing.PurchaseResult
import billing.PurchaseListener
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.main.MainActivityV2
import com.zenrarix.aigenerate.activity.MainActivityOp3
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import com.facebook.appevents.i_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfig
import app.dialog2.RemoveWatermarkDialog
import app.listeners.MultiTypeHandler
import app.listeners.ShareAdapterListener
import app.listeners.ShareDialogClickListener
import app.listeners.ShareDismissListener
import app.listeners.ShareFileClickListener
import app.listeners.ShareHomeClickListener
import app.listeners.ShareMenuClickListener
import logging.AppLog
import app.media.MediaSaver
import app.premium.PremiumPurchaseDialog
import app.purchase.AppPurchaseManager
import rate.RateManager
import ratedialog.RateDialog
import rating.RatingCallback
import rx.BusObserver
import app.ads.AdsState
import app.support.StickerEventHandler
import app.ads.ActionRunnable
import app.ads.DelayedRunnable
import app.ads.ShowDispatchRunnable
import app.tracking.AdTracker
import java.io.File

class ShareAibiActivity : BaseActivity() {

    /**
     * Path of the picture shown and shared, read from the "path" extra in init; showClean can
     * replace it with a new result file. It stays null in video mode and when the extra is
     * missing.
     */
    @JvmField var sharedFilePath: String? = null
    lateinit var image: ImageView


    /**
     * Set in onStop while an ad is on screen, so that onResume sets AppOpenManager.e().r back to
     * true once AdsState.isShowingAd is false.
     */
    @JvmField var appOpenPending = false


    /**
     * Read from the "SEND_TO_SHARE_ACTIVITY" extra, defaulting to false; true selects the video
     * branches.
     */
    @JvmField var isSendToShare = false

    lateinit var shimmerLoading: ShimmerFrameLayout
    lateinit var imageShare: ImageView
    lateinit var home: ImageView
    @JvmField var watermarkDialog: RemoveWatermarkDialog? = null
    lateinit var frAds: FrameLayout
    var premiumDialog: PremiumPurchaseDialog? = null
    /**
     * onResume and onStop act on watermarkDialog only while this is false.
     */
    var adReady: Boolean = false
    lateinit var ctnVideo: ConstraintLayout
    lateinit var videoView: VideoView
    lateinit var ivPlayPause: ImageView
    /**
     * Decoded only in the picture branch of init; being lateinit, reading it in video mode throws
     * UninitializedPropertyAccessException.
     */
    lateinit var maskBitmap: Bitmap
    /**
     * Lets onResume skip the watermark dialog update on the resume that directly follows onCreate.
     */
    var firstResume = true
    /**
     * Absolute path of the watermarked copy written in init; stays empty when no watermark is
     * drawn.
     */
    var watermarkedPath = ""
    /**
     * Main-looper handler that holds the delayed suspend from pauseVideo; onDestroy removes all of
     * its callbacks.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    lateinit var rateDialog: Dialog
    /**
     * Read from the intent on every access, so it is null whenever the extra is absent; onResume
     * and onStop use that to skip the video calls.
     */
    val videoSavePath: String?
        get() = intent.getStringExtra("PATH_VIDEO_SAVE")

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Window flags are set before super.onCreate, so the status bar is drawn in aibi_color.
        with(window) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@ShareAibiActivity, R.color.aibi_color)
        }

        super.onCreate(savedInstanceState)
        // Must come before setContentView, because requesting a window feature after the content
        // is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_share_aibi)
        // The rate prompt of back and home: either answer goes on home.
        rateDialog = RateDialog(this, object : RatingCallback {
            override fun onRatingSubmitted(rating: Float, comment: String) {
                RateManager.get(this@ShareAibiActivity).recordRating()
                openHome()
            }

            override fun onRatingDismissed() = openHome()
        })

        // Must be read before init, which picks the video or picture branch from it.
        isSendToShare = intent.getBooleanExtra("SEND_TO_SHARE_ACTIVITY", false)
        init()
        // Ads disabled hides the whole ad frame; the remote flag off or a premium user hides only
        // the shimmer placeholder. Otherwise a native ad loads into native_ads_home, with
        // ShareAdapterListener receiving the result.
        if (!AdTracker.isAdsEnabled()) {
            frAds.visibility = View.GONE
        } else if (!RemoteConfig.getInstance().getBoolean("show_native_success", true)) {
            shimmerLoading.visibility = View.GONE
        } else if (AppPurchaseManager.getInstance().isPremium) {
            shimmerLoading.visibility = View.GONE
        } else {
            val nativeAdManager = AdRewardManager.getInstance()
            val idNativeSuccess = RemoteConfig.getInstance().getString("change_id_native_success", "")
            AppLog.log(AdIdProvider.DEFAULT, "ID ADS: idNativeSuccess => $idNativeSuccess")
            val changedNativeId = RemoteConfig.getInstance().getString("change_id_native_success", "")
            // Falls back to the built-in ad unit when no id is configured remotely
            nativeAdManager.loadNative(
                this,
                if (changedNativeId.isEmpty()) "ca-app-pub-0000000000000000/0000000000" else changedNativeId,
                R.layout.native_ads_home,
                ShareAdapterListener(this)
            )
        }

        when (intent.getStringExtra("mode")) {
            "feature" -> {
            }
        }
        // Every PurchaseEvent on the bus calls BelbeNorSubHandler.onPurchaseEvent with this
        // activity; the event value itself is not used. The observer is added to disposables.
        val purchaseEvents = EventBus.observe(PurchaseEvent::class.java)
        val observer = BusObserver({ event: PurchaseEvent? ->
            BelbeNorSubHandler.onPurchaseEvent(
                this,
            )
        }, MultiTypeHandler.INSTANCE_1)
        purchaseEvents.subscribe(observer)
        disposables.add(observer)
        // Only on recreation in video mode; Bundle.getInt returns 0 when "position" is absent, so
        // the video then seeks to the start.
        if (savedInstanceState != null && isSendToShare) {
            val position = savedInstanceState.getInt("position")
            videoView.seekTo(position)
        }

        val analytics = FirebaseAnalytics.getInstance(this)
        i_2.b = analytics
        // Logs SHARE_ON_CREATE once per creation of the activity.
        analytics?.logEvent("SHARE_ON_CREATE", null)

    }

    private fun init() {
        val policy = StrictMode.VmPolicy.Builder().build()
        StrictMode.setVmPolicy(policy)
        image = findViewById(R.id.image)
        imageShare = findViewById(R.id.ivShare)
        videoView = findViewById(R.id.video_container)
        ctnVideo = findViewById(R.id.ctn_video)
        ivPlayPause = findViewById(R.id.ic_play_pause_anim)
        home = findViewById(R.id.home)
        Log.e("ShareAibiActivity", "fileShare: $sharedFilePath")

        imageShare.setOnClickListener(ShareDialogClickListener(this, 0))
        home.setOnClickListener(ShareHomeClickListener(this, 0))

        frAds = findViewById(R.id.frAds)
        shimmerLoading = findViewById(R.id.includeNative)
        // Video mode hides the picture, loads the URI from PATH_VIDEO_SAVE and starts in the
        // paused state with the play icon.
        if (isSendToShare) {
            image.visibility = View.GONE
            ctnVideo.visibility = View.VISIBLE
            videoView.setVideoURI(Uri.parse(videoSavePath))
            pauseVideo()
        } else {
            maskBitmap = BitmapFactory.decodeResource(resources, R.drawable.water_mark_v3)
            sharedFilePath = intent.getStringExtra("path")
            if (sharedFilePath != null) {
                // The picture is watermarked only when the user is not premium and ui_watermask is
                // true (default true). The watermarked bitmap is displayed and written to a new
                // result file, whose path goes to watermarkedPath, while sharedFilePath keeps the
                // original path.
                if (!AppPurchaseManager.getInstance().isPremium && RemoteConfig.getInstance().getBoolean("ui_watermask", true)) {
                    val bitmap = BitmapFactory.decodeFile(sharedFilePath)

                    val watermarkedBitmap = StickerEventHandler.drawWatermark(bitmap, maskBitmap)

                    Glide.with(this).load(watermarkedBitmap).into(image)
                    val resultFile = AdTracker.createResultFile(this)
                    AdTracker.instance.saveBitmap(watermarkedBitmap, resultFile)
                    watermarkedPath = resultFile.absolutePath
                } else {
                    // override(600, 600) caps the decoded size for display only; the file itself
                    // is untouched.
                    Glide.with(image).load(sharedFilePath).override(600, 600).into(image)
                }
            } else {
                // With no path, only a toast appears; both save calls below go through
                // sharedFilePath?.let, so nothing is saved.
                Toast.makeText(this, getString(R.string.file_not_exists), Toast.LENGTH_SHORT).show()
            }
            if (!isSendToShare) {
                if (RemoteConfig.getInstance().getBoolean("ui_watermask", true) && !AppPurchaseManager.getInstance().isPremium) {
                    // Both branches save the original file. The watermark case waits 1.5 s first,
                    // then offers the remove-watermark dialog (DelayedRunnable kind 1).
                    Handler(Looper.getMainLooper()).postDelayed(
                        {
                            sharedFilePath?.let { MediaSaver.saveImageToGallery(this, it); DelayedRunnable(this, 1).run() }
                        }, 1500L
                    )
                } else {
                    sharedFilePath?.let { MediaSaver.saveImageToGallery(this, it) }
                }
            }
        }

        // Both listeners are built with kind 0 and this activity.
        ivPlayPause.setOnClickListener(ShareFileClickListener(this, 0))
        videoView.setOnClickListener(ShareMenuClickListener(this, 0))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The rate dialog appears only when the remote flag "show_rate_click_home" (default false)
        // is on and RateManager.shouldShow agrees, after prepareRate. Every other case goes
        // straight to openHome, so back never just returns to the previous screen.
        if (RemoteConfig.getInstance().getBoolean("show_rate_click_home", false)) {
            if (RateManager.get(this).shouldShow()) {
                RateManager.get(this).prepareRate()
                rateDialog.show()
            } else openHome()
        } else {
            openHome()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending suspend that pauseVideo posted.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        AppLog.log(this, "SHAREE: onPause")
    }

    override fun onResume() {
        super.onResume()
        // A non-null videoSavePath marks video mode here, rather than isSendToShare.
        videoSavePath?.let { videoView.seekTo(1) }
        // Pairs with onStop: the flag comes back only once no ad is showing; if one still is, the
        // pending state waits for a later resume.
        if (appOpenPending && !AdsState.isShowingAd) {
            AppOpenManager.e().r = true
            appOpenPending = false
        }
        // Restarts the watermark dialog's updates that onStop removed, but only on a later resume,
        // for a non-premium user with the watermark on, no adReady and the dialog still showing.
        if (!AppPurchaseManager.getInstance().isPremium
            && RemoteConfig.getInstance().getBoolean("ui_watermask", true)
            && !firstResume && !adReady && watermarkDialog != null && watermarkDialog!!.isShowing
        ) {
            AppLog.log(this, "SHAREE: onResume")
            watermarkDialog!!.scheduleUpdate()
        }
        firstResume = false
        // Reassigned on every resume, replacing whatever listener was set before, so purchases
        // made while this screen is in front reach it.
        AppPurchaseManager.getInstance().purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(productId: String, purchaseInfo: String) {
                // Clears the ad-showing state, posts PurchaseResult on the bus, hides the ad frame
                // and closes any premium dialog still showing before the clean picture is loaded.
                AdsState.isShowingAd = false
                AppOpenManager.e().r = true
                EventBus.bus.onNext(PurchaseResult())
                frAds.visibility = View.GONE
                if (premiumDialog?.dialogSub != null && (!isDestroyed || !isFinishing) && premiumDialog?.dialogSub!!.isShowing) {
                    premiumDialog?.dialogSub!!.dismiss()
                }
                if (premiumDialog != null && (!isDestroyed || !isFinishing) && premiumDialog!!.dialog != null && premiumDialog!!.dialog!!.isShowing && !premiumDialog!!.isRemoving) {
                    premiumDialog!!.dismissAndTrack()
                }
                // After purchase, the picture without the watermark is shown, saved and shared.
                // The watermarked copy stays on disk.
                showClean()
                if (watermarkDialog != null) {
                    if (watermarkDialog!!.isShowing) {
                        watermarkDialog!!.dismiss()
                    }
                }
                Log.i("ShareAibiActivity", "onProductPurchased:")
            }

            // Failure and cancel leave the dialogs and the watermarked picture as they are.
            override fun onPurchaseFailed(errorMessage: String?) {
            }

            override fun onPurchaseCancelled() {
            }

        }

    }

    override fun onStop() {
        super.onStop()
        AppLog.log(this, "SHAREE: onStop")
        videoSavePath?.let { pauseVideo() }

        // When the activity stops behind an ad, the flag is cleared and appOpenPending is marked
        // so that onResume can restore it.
        if (AdsState.isShowingAd) {
            AppOpenManager.e().r = false
            appOpenPending = true
        }
        // Stops the watermark dialog's updateRunnable while the screen is not visible.
        if (!AppPurchaseManager.getInstance().isPremium && RemoteConfig.getInstance().getBoolean("ui_watermask", true) && !adReady && watermarkDialog != null && watermarkDialog!!.isShowing) {
            watermarkDialog!!.handler.removeCallbacks(watermarkDialog!!.updateRunnable)
        }
    }

    fun openHome() {
        // The value "new" opens MainActivityOp3; any other value opens MainActivityV2.
        val intent = when (AppLog.mainScreenType) {
            "new" -> {
                Intent(this, MainActivityOp3::class.java)
            }
            else -> {
                Intent(this, MainActivityV2::class.java)
            }
        }
        // SINGLE_TOP with CLEAR_TOP reuses an existing main screen and clears the activities above
        // it; finish then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }


    /**
     * After the reward or a purchase: a result screen's save is watermarked, so its clean result
     * (PATH_RESULT), cut to the save's size at the centre as the save dialog cut it, is saved to
     * the gallery and shown and shared in its place. Without PATH_RESULT the picture is clean.
     */
    fun showClean() {
        val save = intent.getStringExtra("path")
        val clean = intent.getStringExtra("PATH_RESULT")
        // Runs only while sharedFilePath is still the original save. Once a clean file has been
        // written, sharedFilePath points to it, so a second call just reloads the image.
        if (clean != null && save != null && sharedFilePath == save) {
            // inJustDecodeBounds reads only the dimensions; for example, a 1080x1350 save yields
            // Size(1080, 1350) as the resize target.
            val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(save, size)
            // If resize returns null, nothing is saved and sharedFilePath keeps the save path.
            AdsState.resize(BitmapFactory.decodeFile(clean), android.util.Size(size.outWidth, size.outHeight))?.let {
                val file = AdTracker.createResultFile(this)
                AdTracker.instance.saveBitmap(it, file)
                sharedFilePath = file.absolutePath
                MediaSaver.saveImageToGallery(this, file.absolutePath)
            }
        }
        // Always reloads the image, so the unwatermarked file replaces the watermarked bitmap that
        // init displayed.
        Glide.with(image).load(sharedFilePath).override(600, 600).into(image)
    }

    fun insertToGallery(context: Context, file: File) {
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
        } else {
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, AdTracker.mimeTypeOf(file.absolutePath))
        }

        val contentResolver = context.contentResolver
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uri: Uri? = contentResolver.insert(collection, contentValues)
    }

     fun pauseVideo() {
        // Acts only in video mode: it pauses, shows the play icon and suspends the view at once.
        // It also replaces any pending handler callback with one more suspend after 2000 ms.
        if (isSendToShare) {
            videoView.pause()
            ivPlayPause.setImageResource(R.drawable.ic_play_video)
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed({ videoView.suspend() }, 2000L)
            videoView.suspend()
        }
    }

    fun shareWithProgress(path: String?) {
        // Shows a non-cancelable, indeterminate wait dialog, then hands the path and the dialog to
        // a runnable on a new thread, with kind 1. Video mode uses ShowDispatchRunnable and
        // picture mode uses ActionRunnable; only the picture branch sets a dismiss listener.
        if (isSendToShare) {
            val loadingProgressBar: ProgressDialog = ProgressDialog.show(
                this, "", getString(R.string.plzwait), true
            )
            loadingProgressBar.setCancelable(false)
            Thread(ShowDispatchRunnable(this, path, loadingProgressBar, 1)).start()
        } else {
            val loadingProgressBar: ProgressDialog = ProgressDialog.show(
                this, "", getString(R.string.plzwait), true
            )
            loadingProgressBar.setCancelable(false)
            Thread(ActionRunnable(this, path, loadingProgressBar, 1)).start()

            loadingProgressBar.setOnDismissListener(ShareDismissListener.instance)
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
        const val FLAGS = 0
    }
}
