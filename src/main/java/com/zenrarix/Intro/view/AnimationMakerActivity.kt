/*
 * Shows a Lottie animation template picked by an AnimationMode, lets the user swap its pictures,
 * then renders the result to an MP4 file. Launcher passes an image path and the mode as extras,
 * which onCreate reads. A tap in the picture list opens a picker, and the picked photo replaces
 * one image layer in both the list and the animation. Saving renders on a worker thread, hands the
 * file to ShareAibiActivity and closes this screen. While the screen is stopped, an hour-long
 * timer posts a reminder that reopens it, and onResume and onDestroy cancel both.
 */
package com.zenrarix.Intro.view

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.main.MainActivityV2
import com.airbnb.lottie.LottieAnimationView
import com.devcraft.aiphotoeditor.R
import com.facebook.appevents.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import app.ui.adapter.ImageSelectAdapter
import app.listeners.AnimationImageLoader
import app.listeners.DispatchClickListener
import app.listeners.ImagePickerListener
import app.listeners.WrappedClickListener
import app.model.SelectImageItem
import imaging.ImageProcessor
import app.ads4.AdIdProvider
import ads.AdRewardManager
import admodel.RewardAdVersion
import app.ads.AdsState
import app.model.AnimationMode
import app.belbenor.listeners.BaseActivity
import billing.PurchaseListener
import app.binding.AnimationBinding
import app.dialog2.DiscardDialog
import app.dialog2.LoadingSaveDialog
import app.dialog2.SaveAnimationDialog
import event.EventBus
import billing.PurchaseEvent
import app.tracking.AdTracker
import app.premium.PremiumPurchaseDialog
import app.purchase.AppPurchaseManager
import video.VideoUtilsV2
import java.io.File
import java.util.SortedMap

class AnimationMakerActivity : BaseActivity() {

    lateinit var binding: AnimationBinding
    lateinit var imagePath: String
    lateinit var versionVideoAnim: AnimationMode
    lateinit var templateAdapter: ImageSelectAdapter
    /**
     * A purchase or saveVideo closes this dialog if it is still showing.
     */
    @JvmField var saveDialog: SaveAnimationDialog? = null
    var dialogFragment: PremiumPurchaseDialog? = null
    private var progressDialog: LoadingSaveDialog? = null
    private var reminderTimer: CountDownTimer? = null
    private lateinit var intentForNotify: Intent
    /**
     * Replaced by a fresh load on every onResume.
     */
    var rewardAd: RewardAdVersion? = null
    /**
     * Set when saving starts; the save duration logged in onSaved is measured from it.
     */
    private var startTime: Long = 0L
    @JvmField val classNameTag = AnimationMakerActivity::class.java.name
    /**
     * -1 means no picture has been tapped yet, so the result callback finds no item and changes
     * nothing.
     */
    var selectedPosition = -1
    /**
     * Maps each replaced layer key to the path of the photo picked for it, ordered by key; a
     * second pick for the same key overwrites the first.
     */
    @JvmField val sortedValues: SortedMap<String, String> = sortedMapOf()

    open class Launcher {
        // Builds the intent onCreate expects, where version must be an AnimationMode name such as
        // V2 or onCreate throws.
        fun launch(activity: Context, path: String, version: String) {
            val transitionIntent = Intent(activity, AnimationMakerActivity::class.java)
            transitionIntent.putExtra("PATH_IMAGE", path)
            transitionIntent.putExtra("VERSION_ANIMATION", version)
            activity.startActivity(transitionIntent)
        }

        // Same as launch, kept as a second entry name.
        fun start(activity: Context, path: String, version: String) = launch(activity, path, version)
    }

    // Callers start the screen as AnimationMakerActivity.launch/start/launcher.launch (Kotlin)
    // and through AnimationMakerActivity.Companion (Java).
    companion object : Launcher() {
        /**
         * Returns the companion itself, so launcher.launch and launch behave the same.
         */
        val launcher: Launcher get() = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Kept for the reminder notification, which reopens this screen with the same extras.
        intentForNotify = intent
        val view = layoutInflater.inflate(R.layout.activity_template_maker, null, false)
        // Each required view is checked in turn, and missingId always holds the id being checked;
        // if ic_close were absent, the checks would stop there and the exception below would name
        // ic_close.
        var missingId = R.id.animationView
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animationView)
        if (animationView != null) {
            missingId = R.id.ctn_progress_bar
            val ctnProgressBar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_progress_bar)
            if (ctnProgressBar != null) {
                missingId = R.id.ic_close
                val icClose = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_close)
                if (icClose != null) {
                    missingId = R.id.img_save
                    val imgSave = ViewBindings.findChildViewById<ImageView>(view, R.id.img_save)
                    if (imgSave != null) {
                        missingId = R.id.ll_animation
                        val llAnimation = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_animation)
                        if (llAnimation != null) {
                            missingId = R.id.rcv_select_image
                            val rcvSelectImage =
                                ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_select_image)
                            if (rcvSelectImage != null) {
                                // The cast requires the layout's top element to be a
                                // ConstraintLayout.
                                val root = view as ConstraintLayout
                                binding = AnimationBinding(
                                    root,
                                    animationView,
                                    ctnProgressBar,
                                    icClose,
                                    imgSave,
                                    llAnimation,
                                    rcvSelectImage
                                )
                                setContentView(root)
                                // toString on an absent extra gives the text null instead of
                                // throwing.
                                imagePath = intent.getStringExtra("PATH_IMAGE").toString()
                                // The mode extra is required: a missing one throws at !!, and a
                                // name that is not an AnimationMode entry throws from valueOf.
                                versionVideoAnim =
                                    AnimationMode.valueOf(intent.getStringExtra("VERSION_ANIMATION")!!)

                                // Tapping a picture records its position and opens the picker for it.
                                templateAdapter = ImageSelectAdapter(ImagePickerListener(this))
                                binding.rcvSelectImage.adapter = templateAdapter

                                // Lottie looks up the composition's image files inside this assets
                                // folder.
                                binding.animationView.imageAssetsFolder = "animationtemplate"
                                binding.animationView.setAnimation(getAnimationRes(versionVideoAnim))
                                // The first image slot takes the picked photo, the others the sample pictures.
                                binding.animationView.addLottieOnCompositionLoadedListener(AnimationImageLoader(this))
                                binding.imgSave.setOnClickListener(WrappedClickListener(this, 1))
                                binding.icClose.setOnClickListener(DispatchClickListener(this, 1))

                                val analytics = FirebaseAnalytics.getInstance(this)
                                i_2.b = analytics
                                analytics?.logEvent("OPEN_ANIMATION", null)
                                i_2.b = FirebaseAnalytics.getInstance(this)
                                // The mode becomes part of the event name, so V3 logs
                                // OPEN_ANIMATION_WITH_V3.
                                i_2.b?.logEvent("OPEN_ANIMATION_WITH_$versionVideoAnim", null)
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into its
        // full resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * There is no else branch, so a new AnimationMode entry won't compile until it is mapped to a
     * raw Lottie file here.
     */
    fun getAnimationRes(mode: AnimationMode): Int {
        return when (mode) {
            AnimationMode.V0 -> R.raw.anim_zoom_in_out
            AnimationMode.V1 -> R.raw.anim_fade_in_out_new
            AnimationMode.V2 -> R.raw.slide_up
            AnimationMode.V3 -> R.raw.anim_zoom_multiple
            AnimationMode.V4 -> R.raw.anim_slide_4_new
        }
    }

    override fun onResume() {
        super.onResume()
        // r ends up as the opposite of AdsState.isShowingDialog.
        if (!AdsState.isShowingDialog) {
            AppOpenManager.e().r = true
        } else {
            AppOpenManager.e().r = false
        }
        // A new reward ad is requested on each resume, replacing the previous reference.
        rewardAd =
            AdRewardManager.getInstance().loadRewardAd(this, AdIdProvider.DEFAULT.getNativeEditId())
        // The listener is reassigned on each resume, so purchases are handled by this screen while
        // it is in front.
        AppPurchaseManager.getInstance().purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(orderId: String, productId: String) {
                Log.i(MainActivityV2::class.java.name, "PurchaseListioner onProductPurchased")

                // A finished purchase clears the dialog flag before closing the premium dialog and
                // its sub dialog.
                AdsState.isShowingDialog = false
                AppOpenManager.e().r = true
                if (dialogFragment != null && (!isDestroyed || !isFinishing)) {
                    if (dialogFragment!!.dialog != null && dialogFragment!!.dialog!!.isShowing && !dialogFragment!!.isRemoving) {
                        dialogFragment!!.dismissAndTrack()
                    }
                }
                if (dialogFragment?.dialogSub != null && (!isDestroyed || !isFinishing)) {
                    if (dialogFragment?.dialogSub!!.isShowing) {
                        dialogFragment?.dialogSub!!.dismiss()
                    }
                }
                // If the purchase was made while the save dialog was open, saving continues at
                // once; saveVideo closes that dialog itself.
                if (saveDialog != null && saveDialog!!.isShowing) {
                    saveVideo()
                }
                // Posted after the dialogs are handled, for any subscriber of PurchaseEvent.
                EventBus.eventBus.post(PurchaseEvent())
                Log.i(classNameTag, "onProductPurchased:")
            }

            override fun onPurchaseFailed(errorCode: String?) {
                Log.i(MainActivityV2::class.java.name, "PurchaseListioner displayErrorMessage")
            }

            override fun onUserCancelBilling() {
                Log.i(MainActivityV2::class.java.name, "PurchaseListioner onUserCancelBilling")
            }

        }

        // 1241 is the id onStop's reminder posts under, so coming back clears any reminder already
        // shown and stops the pending timer.
        AdTracker.cancelNotification(this, 1241)
        if (reminderTimer != null) {
            reminderTimer!!.cancel()
            reminderTimer = null
        }
    }

    //Nhắc lại 1 giờ
    override fun onStop() {
        super.onStop()
        // 3600000 ms is one hour; onTick fires every 1000 ms, about 3600 times, and does nothing,
        // so only onFinish matters.
        reminderTimer = object : CountDownTimer(3600000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                AppOpenManager.e().r = false
                try {
                    // The flag is added to the saved launch intent, so the reopened screen also
                    // receives its path and mode extras.
                    intentForNotify.putExtra("CLICK_FROM_NOTIFICATION_REMINDER", true)
                    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // refreshes its extras; FLAG_IMMUTABLE states the mutability that newer
                    // Android releases require.
                    val pIntent = PendingIntent.getActivity(
                        this@AnimationMakerActivity,
                        0,
                        intentForNotify,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    val notificationManager: NotificationManager =
                        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                    val builder = NotificationCompat.Builder(
                        this@AnimationMakerActivity,
                        "Snapshot Reminder Channel"
                    )
                        .setContentTitle(getString(R.string.content_snapp_shot))
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setStyle(NotificationCompat.BigTextStyle())
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setContentIntent(pIntent)
                        .setAutoCancel(true)
                    // Uses the same id 1241 that onResume and onDestroy cancel, so a newer
                    // reminder replaces an older one.
                    notificationManager.notify(1241, builder.build())
                } catch (e: Exception) {
                    // Any failure here is only printed, so a timer firing after the screen stops
                    // cannot crash the app.
                    e.printStackTrace()
                }
            }
        }
        reminderTimer!!.start()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Registered in a property initializer so it exists before the activity starts, which result
     * registration requires.
     */
    var activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The picked photo takes the place of the picture at selectedPosition, in the list and in the animation.
        val picked = result.data?.getStringExtra("PATH_RESULT_FROM_SELECT_OTHER")
        val item = templateAdapter.items.getOrNull(selectedPosition)
        val asset = item?.let { binding.animationView.composition?.images?.get(it.key) }
        val bitmap = picked?.let { AdTracker.decodeBitmap(File(it)) }
        // All four must hold; otherwise the list and the animation stay as they were.
        if (result.resultCode == RESULT_OK && picked != null && asset != null && bitmap != null) {
            // The photo is scaled to the layer's own width and height so it fills that slot, for
            // example 720 by 1280 for a portrait layer.
            val slot = ImageProcessor.process(AdTracker.scaleBitmap(bitmap, asset.width, asset.height))
            templateAdapter.items[selectedPosition] = SelectImageItem(item.key, picked, slot)
            templateAdapter.notifyItemChanged(selectedPosition)
            // updateBitmap swaps the image for that layer id in the running animation without
            // reloading the composition.
            binding.animationView.updateBitmap(item.key, slot)
            sortedValues[item.key] = picked
        }
    }

    override fun onBackPressed() {
        // Back first closes a premium dialog that is showing and stops there; only otherwise does
        // it ask whether to discard.
        if (dialogFragment != null && (!isDestroyed || !isFinishing)) {
            if (dialogFragment?.dialog != null && dialogFragment?.dialog!!.isShowing && !dialogFragment!!.isRemoving) {
                dialogFragment?.dismiss()
                AdsState.isShowingDialog = false
                return
            }
        }
        DiscardDialog(this) {
            // Only an explicit true closes the screen; false or null keeps the user editing.
            if (it == true) {
                finish()
            }
        }.show()
    }


    override fun onDestroy() {
        // Cleanup runs before super, so a timer started in onStop cannot post after the screen is
        // gone, and the save's progress dialog closes with the screen.
        AdTracker.cancelNotification(this, 1241)
        if (reminderTimer != null) {
            reminderTimer!!.cancel()
            reminderTimer = null
        }
        progressDialog?.dismiss()
        super.onDestroy()
    }

    fun saveVideo() {
        // An open save dialog is closed first, so only the progress dialog is on screen during the
        // render.
        if (saveDialog != null && (!isDestroyed || !isFinishing)) {
            if (saveDialog != null && saveDialog!!.isShowing) {
                saveDialog?.dismiss()
                AdsState.isShowingDialog = false
            }
        }
        startTime = System.currentTimeMillis()
        // Any earlier progress dialog reference is dropped and a new dialog is shown for this
        // save.
        progressDialog = null
        progressDialog = LoadingSaveDialog(this, this)
        progressDialog!!.show()
        binding.llAnimation.visibility = View.INVISIBLE
        binding.ctnProgressBar.visibility = View.VISIBLE
        // A clickable overlay takes the taps meant for the controls underneath while saving runs.
        binding.ctnProgressBar.isClickable = true
        // A millisecond timestamp keeps each save's file name distinct.
        val path = "Video_Animation_${System.currentTimeMillis()}.mp4"
        // Read on the main thread here; the worker thread gets only this reference.
        val animationView = binding.animationView

        // Runs on the main thread through runOnUiThread once the render returns a path. After
        // restoring the controls, it starts the share screen with NEW_TASK and CLEAR_TASK, which
        // clears this task so back cannot return here. It then asks the media scanner to index the
        // file and finishes.
        val onSaved: (String) -> Unit = { savedPath ->
            binding.llAnimation.visibility = View.VISIBLE
            binding.ctnProgressBar.visibility = View.GONE
            binding.ctnProgressBar.isClickable = false

            if (!isFinishing && !isDestroyed) {
                val dialog = progressDialog
                if (dialog != null && dialog.isShowing) {
                    // Shows 100% and waits 500 ms before closing, so the final value is visible.
                    dialog.binding.tvProccess.text = "100%"
                    dialog.handler.postDelayed({
                        dialog.dismiss()
                    }, 500L)
                }
            }
            val intent = Intent(this@AnimationMakerActivity, ShareAibiActivity::class.java)
            intent.putExtra("SEND_TO_SHARE_ACTIVITY", true)
            intent.putExtra("PATH_VIDEO_SAVE", savedPath)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)

            i_2.b = FirebaseAnalytics.getInstance(this@AnimationMakerActivity)
            val timeSave = (System.currentTimeMillis() - startTime) / 1000
            Log.i(
                "TrackingEvent",
                "logEventTimeSaveAnimation --> event: SAVE_ANIMATION_TIME, timeSave: $timeSave"
            )
            val timeAnalytics = i_2.b
            if (timeAnalytics != null) {
                // timeSave is in whole seconds, truncated, so a 4700 ms save logs 4; the event is
                // skipped when no analytics instance is held.
                val bundle = Bundle()
                bundle.putLong("timeSave", timeSave)
                timeAnalytics.logEvent("SAVE_ANIMATION_TIME", bundle)
            }
            val userAnalytics = FirebaseAnalytics.getInstance(this@AnimationMakerActivity)
            i_2.b = userAnalytics
            userAnalytics?.logEvent("user_complete_save_photo", null)
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.fromFile(File(savedPath)),
                )
            )
            finish()
        }

        // Renders the animation into the video file off the main thread
        Thread {
            // The returned path, not the planned file name, is what the share screen and the media
            // scan receive.
            val savedPath = VideoUtilsV2.saveAnimationVideo(this, animationView, path)
            runOnUiThread { onSaved(savedPath) }
        }.start()

        // These events are logged as soon as the render starts, before it finishes, and the mode
        // suffix works as in onCreate.
        i_2.b = FirebaseAnalytics.getInstance(this)
        i_2.b?.logEvent("SAVE_ANIMATION", null)
        i_2.b = FirebaseAnalytics.getInstance(this)
        i_2.b?.logEvent("SAVE_ANIMATION_WITH_$versionVideoAnim", null)
    }

}
