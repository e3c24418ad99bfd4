/*
 * Runs a photo-picking home screen that leads to an upload for enhancing. onCreate builds two
 * lists, a grid of recent photos and a horizontal row of found faces, sets up ads for users who
 * have not bought, subscribes to bus events and watches the media store. A tap on either list goes
 * through onPhotoPicked to showSelectionDialog and then startEnhance. startEnhance starts
 * EnhanceUploadThread and, for free users, the rewarded ad at the same time. The upload and the
 * reward each move their own state field to 1, and finishUploadIfReady opens the result only once
 * both are settled. Most fields are public @JvmField so that the helper callback classes given
 * `this` can read and set them.
 */
package com.zenrarix.Intro.view.main

import app.belbenor.listeners.BaseActivity
import app.tracking.AdTracker
import ads.AdCallback
import ads.AdRewardManager
import admodel.NativeAdHolder
import admodel.RewardAdVersion
import adunit.AdUnitIds
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads2.DispatchCallback
import app.callbacks.EnhanceUploadThread
import app.callbacks.GalleryImageHandler
import app.callbacks.MultiCallback
import app.callbacks.NoFaceLayoutHider
import app.callbacks.MainAibiRatingListener
import app.callbacks.RewardAdListener
import app.callbacks.ScanCallback
import app.callbacks.ShowNoFaceLayoutAction
import app.callbacks.UploadDialogCloseListener
import app.callbacks.VisibilityConsumer
import app.callbacks.WakeLockDismissListener
import app.callbacks.WakeLockShowListener
import app.dialog2.ActivitySettings
import app.dialog2.SettingNavigation
import app.facescan.FaceImageCallback
import app.facescan.FaceScanner
import app.listeners.OptionsClickListener
import app.purchase.AppPurchaseManager
import event.EventBus
import billing.PurchaseResult
import com.ads.control.admob.AppOpenManager
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import com.zenrarix.Intro.util.model.FaceImage
import com.zenrarix.Intro.view.AibiActivity
import config.RemoteConfig
import enhance.EnhanceVersion
import enhance.LinkResolver
import event.AppEvent
import image.AreaCalculator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import media.scan.MediaScanner
import model.FaceItem
import rate.RateManager
import ratedialog.RateDialog
import reward.EarnedReward
import ui.adapter.FaceAdapter
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt

/**
 * The older home and uploader: the faces found in the gallery and the recent photos. A picked
 * photo opens the selection dialog (with a no-face hint); enhancing uploads it to the base enhance
 * server on EnhanceUploadThread, with a rewarded ad for free users, and opens AibiActivity once
 * both are done.
 */
class MainAibiActivity : AppCompatActivity() {

    /**
     * Grid of recent photos; an item picked here keeps its position marked.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var imageAdapter: FaceAdapter
    /**
     * Horizontal row of photos in which a face was found, filled by showFaces.
     */
    lateinit var faceAdapter: FaceAdapter
    lateinit var adsLayout: View
    lateinit var proButton: View
    private lateinit var loadingView: View

    /** Path of the photo picked for enhancing ("" for none). */
    @JvmField var currentImage = ""
    /**
     * Grid position of the pick, or -1 when the pick came from the face row or the gallery
     * chooser.
     */
    private var currentIndex = -1
    @JvmField var selectionDialog: Dialog? = null
    @JvmField var uploadDialog: Dialog? = null
    @JvmField var uploadThread: Thread? = null
    @JvmField var isUploading = false
    /** -1 idle, 0 uploading, 1 upload finished (result or failure). */
    @JvmField var uploadState = -1
    /** -1 idle, 0 rewarded ad on screen, 1 settled. */
    @JvmField var rewardState = -1
    /**
     * Read by finishUploadIfReady to open the result. It is cleared at each startEnhance and after
     * each finish.
     */
    @JvmField var resultFile: File? = null
    @JvmField var needReloadOnResume = false
    @JvmField var wakeLock: PowerManager.WakeLock? = null
    @JvmField var reviewManager: o6.g_2? = null
    /** New photos arrived while open: exit then restarts the task with EXIT. */
    @JvmField var hasNewImage = false
    /**
     * Kept true while an onResume scan of recent faces runs, so a second resume does not start
     * another.
     */
    @JvmField var isScanNewest = false
    @JvmField var isScanningAll = false
    @JvmField var isScanningFaces = false
    /**
     * Passed to GalleryImageHandler as the cap on how many images the gallery load handles.
     */
    @JvmField var scanLimit = FaceScanner.MAX_FACES
    /**
     * loadGallery replaces this, and onDestroy marks the current one finished.
     */
    @JvmField var scanSession = ScanSession()
    /**
     * Holds the scan and bus subscriptions; all of them are disposed in onDestroy.
     */
    @JvmField val compositeDisposable = CompositeDisposable()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * screen.
     */
    private val mediaObserver = MediaChangeObserver(this)
    /**
     * Loaded once in onCreate for free users and reloaded right after each show, so the next
     * enhance has an ad ready. It stays null for purchased users.
     */
    private var rewardAd: RewardAdVersion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exit path of onBackPressed starts this activity again with EXIT and CLEAR_TASK. That
        // new instance finishes and removes the task before any layout or subscription is set up.
        if (intent.getBooleanExtra("EXIT", false)) {
            finishAndRemoveTask()
            return
        }
        setContentView(R.layout.activity_main_aibi)
        recyclerView = findViewById(R.id.rcv_photo)
        adsLayout = findViewById(R.id.fr_ads)
        proButton = findViewById(R.id.btn_pro)
        loadingView = findViewById(R.id.pb_loading)

        imageAdapter = FaceAdapter(layoutInflater)
        // Grid taps pass their position so the grid marks the pick.
        imageAdapter.listener = FaceAdapter.ItemClickListener { item, position -> onPhotoPicked(item, position) }
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = imageAdapter
        faceAdapter = FaceAdapter(layoutInflater)
        // Face-row taps pass -1, which clears any mark in the grid.
        faceAdapter.listener = FaceAdapter.ItemClickListener { item, _ -> onPhotoPicked(item, -1) }
        val faceList = findViewById<RecyclerView>(R.id.rcv_face)
        faceList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        faceList.adapter = faceAdapter

        findViewById<View>(R.id.btn_setting).setOnClickListener(OptionsClickListener(this, 4))
        proButton.setOnClickListener {
            ActivitySettings.start(this, SettingNavigation.NAVIGATE_TO_PREMIUM, EnhanceVersion.ENHANCE_BASE.name)
        }

        // Purchased users get neither the native ad nor a preloaded rewarded ad.
        if (AppPurchaseManager.getInstance().isPurchased) {
            adsLayout.visibility = View.GONE
            proButton.visibility = View.GONE
        } else {
            loadNativeAd()
            rewardAd = AdRewardManager.getInstance().loadRewardAd(this, AdUnitIds.rewardDefaultId())
        }
        // A purchase hides the ads and the pro button; new photos posted on the bus refresh the list.
        compositeDisposable.add(EventBus.observe(PurchaseResult::class.java).subscribe(VisibilityConsumer(this)))
        val onEvent = DispatchCallback(this, 3)
        compositeDisposable.add(EventBus.observe(AppEvent::class.java).subscribe { event -> onEvent.accept(event) })

        // With notifyForDescendants set to true, a change to any image under the external images
        // URI reaches MediaChangeObserver.onChange.
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver)
        // Without the permission, the gallery loads only from onRequestPermissionsResult once the
        // user grants it. A denial leaves both lists empty.
        if (hasStoragePermission()) {
            loadGallery()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(BaseActivity.storagePermission()), REQUEST_PERMISSION)
        }
    }

    override fun onResume() {
        super.onResume()
        // While an upload runs, its own callbacks finish the flow.
        if (!needReloadOnResume && hasStoragePermission() && !isScanNewest && !isScanningAll) {
            isScanNewest = true
            compositeDisposable.add(
                FaceScanner.scanRecentFaces(this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ScanCallback(this, 0)) { isScanNewest = false }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is marked finished first, so scan results that arrive afterwards are
        // dropped. Then the upload thread is interrupted and the subscriptions are disposed.
        scanSession.finished = true
        uploadThread?.interrupt()
        compositeDisposable.dispose()
        contentResolver.unregisterContentObserver(mediaObserver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults is empty when the request is cancelled. Only the first entry is checked
        // because just one permission is asked for.
        if (requestCode == REQUEST_PERMISSION && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            loadGallery()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // "Select another photo" (ButtonClickListener 7) came back with a pick from the gallery.
        val path = data?.getStringExtra("IMAGE_PATH")
        // The photo picked in the chooser replaces the current pick with no grid position and goes
        // straight to the selection dialog.
        if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == Activity.RESULT_OK && !path.isNullOrEmpty()) {
            setImagePath(path, -1)
            showSelectionDialog(path)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes an open selection dialog. Otherwise it offers the rate dialog when
        // RateManager allows it and the remote flag (default true) is on. If that does not apply,
        // it restarts with EXIT when new photos arrived, or else ends the task.
        if (selectionDialog?.isShowing == true) {
            selectionDialog?.dismiss()
            return
        }
        val rateManager = RateManager.getInstance(this)
        if (rateManager.canShowRate() && RemoteConfig.getInstance().getBoolean("show_rate_exit_app", true)) {
            RateDialog.show(this, MainAibiRatingListener(this))
        } else if (hasNewImage) {
            val restart = Intent(applicationContext, MainAibiActivity::class.java)
            restart.putExtra("EXIT", true)
            restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restart)
        } else {
            finishAndRemoveTask()
        }
    }

    /** Loads the recent photos; GalleryImageHandler shows them and starts the face scan. */
    private fun loadGallery() {
        // Both flags stay set until the handlers passed below clear them. Meanwhile onResume
        // starts no scan of its own.
        isScanningAll = true
        isScanningFaces = true
        scanSession = ScanSession()
        loadingView.visibility = View.VISIBLE
        compositeDisposable.add(
            MediaScanner().observeImages(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GalleryImageHandler(this, scanLimit, true), ScanCallback(this, 1))
        )
    }

    fun hideLoading() {
        loadingView.visibility = View.GONE
    }

    /** The recent photos, at most limit of them (0 or less: all). */
    fun updateFaceList(photos: ArrayList<FaceItem>, limit: Int) {
        // Example: with limit 30 and 50 photos, the first 30 are shown. A limit of 0 or less, or
        // one that is not smaller than the list, shows the whole list.
        imageAdapter.setItems(if (limit in 1 until photos.size) photos.subList(0, limit) else photos)
        updateAdsVisibility()
    }

    /** The faces found; the picked photo stays marked among them. */
    fun showFaces(faces: List<FaceItem>, selectedPath: String) {
        faceAdapter.setItems(faces)
        // indexOfFirst gives -1 when the picked photo has no face entry, so nothing is marked.
        faceAdapter.setSelectedPosition(faces.indexOfFirst { it.path == selectedPath })
        updateAdsVisibility()
    }

    /** The ad frame shows for free users while there are photos. */
    fun updateAdsVisibility() {
        // The sum counts both lists, so a single photo in either one is enough to show the ad
        // frame.
        val hasPhotos = faceAdapter.itemCount + imageAdapter.itemCount > 0
        adsLayout.visibility =
            if (hasPhotos && !AppPurchaseManager.getInstance().isPurchased) View.VISIBLE else View.GONE
    }

    /** Marks the picked photo ("" and -1 clear the pick). */
    fun setImagePath(path: String, index: Int) {
        currentImage = path
        currentIndex = index
        // Only the grid's mark follows the pick; the face row is marked by showFaces.
        imageAdapter.setSelectedPosition(index)
    }

    /** The largest image area (pixels) sent to the enhance server: the screen's area. */
    fun getUploadMaxSize(): String = AreaCalculator().calculateArea(this).toString()

    /** May be called from the upload thread. */
    fun dismissUploadDialog() {
        // Dialogs must be touched on the main thread, and the upload side may call this from
        // EnhanceUploadThread.
        runOnUiThread {
            if (uploadDialog?.isShowing == true) {
                uploadDialog?.dismiss()
            }
        }
    }

    private fun onPhotoPicked(item: FaceItem, position: Int) {
        // An item with an empty path is ignored, so it neither changes the pick nor opens a
        // dialog.
        if (item.path.isEmpty()) return
        setImagePath(item.path, position)
        showSelectionDialog(item.path)
    }

    /** Preview of the picked photo with the enhance button; a face check shows the no-face hint. */
    private fun showSelectionDialog(path: String) {
        // The previous dialog is closed first, so only one selection dialog is ever open.
        selectionDialog?.dismiss()
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = layoutInflater.inflate(R.layout.dialog_selection_v2, null, false)
        dialog.setContentView(view)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // The shared layout's subscription, trial and cancel parts are hidden. The no-face hint is
        // also hidden until the face check answers.
        for (id in intArrayOf(R.id.ll_select_anim, R.id.layout_free, R.id.ctn_trial_limit, R.id.ll_purchase, R.id.tvCancel, R.id.layout_no_face)) {
            view.findViewById<View>(id).visibility = View.GONE
        }
        // The preview is decoded at no more than 400×400 pixels, not at full size.
        Glide.with(this).load(path).override(400, 400).into(view.findViewById<ImageView>(R.id.img_preview))
        view.findViewById<View>(R.id.img_close).setOnClickListener { dialog.dismiss() }
        val enhance = View.OnClickListener {
            dialog.dismiss()
            startEnhance()
        }
        // Both buttons close the dialog and start the same enhance.
        view.findViewById<View>(R.id.tvDiscard).setOnClickListener(enhance)
        view.findViewById<View>(R.id.ctn_SavePhoto).setOnClickListener(enhance)
        selectionDialog = dialog
        dialog.show()

        val selectOther = view.findViewById<TextView>(R.id.tv_select_other_photo)
        // The photo is decoded for the check off the main thread.
        Thread {
            FaceScanner.detectFaces(FaceImage(System.currentTimeMillis(), path), this, object : FaceImageCallback {
                override fun onFaceImage(scanned: FaceImage) {
                    runOnUiThread {
                        if (scanned.status == 1) NoFaceLayoutHider(view).invoke()
                        else ShowNoFaceLayoutAction(this@MainAibiActivity, view, selectOther).invoke()
                    }
                }
            })
        }.start()
    }

    /** Uploads the picked photo (scaled to the upload area) and, for free users, shows the rewarded ad. */
    private fun startEnhance() {
        // startEnhance works on currentImage, not on a path passed in. The checks run in order:
        // the file exists, the device is online, then the scaled copy is written.
        val path = currentImage
        if (path.isEmpty() || !File(path).exists()) {
            Toast.makeText(this, getString(R.string.file_not_exists), Toast.LENGTH_SHORT).show()
            return
        }
        if (!AdTracker.isOnline(this)) {
            Toast.makeText(this, getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
            return
        }
        val upload = prepareUpload(path)
        if (upload == null) {
            Toast.makeText(this, getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show()
            return
        }
        // State is reset for a new run. A purchased user starts with the reward already settled
        // (1), so finishing waits on the upload alone.
        resultFile = null
        uploadState = 0
        rewardState = if (AppPurchaseManager.getInstance().isPurchased) 1 else 0

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_main_aibi_upload)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        // The dialog cannot be cancelled by back or an outside tap, so it only closes through its
        // close button or dismissUploadDialog.
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.btn_close).setOnClickListener(UploadDialogCloseListener(this))
        // The screen stays on while uploading.
        dialog.setOnShowListener(WakeLockShowListener(this))
        dialog.setOnDismissListener(WakeLockDismissListener(this))
        uploadDialog = dialog
        dialog.show()

        // The thread is started before the ad is shown, so the upload runs while the ad plays.
        isUploading = true
        val thread = EnhanceUploadThread(this, LinkResolver().resolveLink(EnhanceVersion.ENHANCE_BASE), upload)
        uploadThread = thread
        thread.start()
        if (rewardState == 0) {
            showRewardAd()
        }
    }

    /** A copy of the photo within the upload area, in the cache folder; null if it can't be read. */
    private fun prepareUpload(path: String): File? {
        // A photo that BitmapFactory cannot decode yields null, which startEnhance reports as the
        // is_not_detect toast.
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val maxArea = getUploadMaxSize().toLong()
        // The width is widened to Long before multiplying, so large photos do not overflow Int.
        val area = bitmap.width.toLong() * bitmap.height
        // Scaling keeps the aspect ratio. Example: maxArea 2,073,600 and a 4000×3000 photo
        // (12,000,000) give scale √0.1728 ≈ 0.4157, so 1662×1247 ≈ 2,072,514. An area at or under
        // the limit, or a limit of 0 or less, keeps the bitmap as it is.
        val scaled = if (maxArea in 1 until area) {
            val scale = sqrt(maxArea.toDouble() / area)
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else bitmap
        // The name is fixed, so each upload overwrites the previous copy in the cache folder.
        val file = File(cacheDir, "upload_enhance.jpg")
        return if (saveBitmapToFile(this, scaled, file)) file else null
    }

    private fun showRewardAd() {
        AppOpenManager.e().r = false
        val listener = RewardAdListener(this)
        // The ad's failure, reward and close events are passed on to RewardAdListener, which
        // settles rewardState for finishUploadIfReady.
        AdRewardManager.getInstance().showRewardAd(this, rewardAd, object : AdCallback() {
            override fun onAdFailedToShow() {
                listener.b(0)
            }

            override fun onUserEarnedReward(reward: EarnedReward) {
                listener.onUserEarnedReward(reward.item)
            }

            override fun onAdClosed() {
                listener.a()
            }
        })
        // The next rewarded ad is requested as soon as this one is shown.
        rewardAd = AdRewardManager.getInstance().loadRewardAd(this, AdUnitIds.rewardDefaultId())
    }

    private fun loadNativeAd() {
        AdRewardManager.getInstance().loadNative(this, NATIVE_AD_ID, R.layout.native_ads_home, object : AdCallback() {
            override fun onNativeAdLoaded(nativeAd: NativeAdHolder) {
                // Once the ad is placed, the visibility is worked out again, so the frame stays
                // hidden while both lists are empty.
                AdRewardManager.getInstance().showNativeAd(this@MainAibiActivity, nativeAd, adsLayout as FrameLayout, null)
                updateAdsVisibility()
            }

            override fun onAdFailedToLoad() {
                // A failed load hides the frame even when there are photos.
                adsLayout.visibility = View.GONE
            }
        })
    }

    /** Face check of the newest photo in the media store; a face goes to the face row (MultiCallback 1). */
    private fun detectNewestFace(observer: MediaChangeObserver) {
        if (!hasStoragePermission()) return
        // The media query and the face detection run on a fresh thread per change, off the main
        // thread.
        Thread { detectNewestFaceNow(observer) }.start()
    }

    private fun detectNewestFaceNow(observer: MediaChangeObserver) {
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA)
        // The rows are sorted by DATE_ADDED descending, so only the first row, the newest image,
        // is read.
        contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            if (!cursor.moveToFirst()) return
            val image = FaceImage(cursor.getLong(0), cursor.getString(1) ?: return)
            // The date is set to the time of detection rather than the media store's own date.
            image.date = System.currentTimeMillis()
            FaceScanner.detectFaces(image, this, object : FaceImageCallback {
                override fun onFaceImage(scanned: FaceImage) {
                    runOnUiThread { MultiCallback(observer, 1).accept(scanned) }
                }
            })
        }
    }

    private fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(this, BaseActivity.storagePermission()) == PackageManager.PERMISSION_GRANTED

    /** One gallery/face scan; finished once the screen is gone, so late results are dropped. */
    class ScanSession {
        @JvmField var finished = false
    }

    /** Watches the media store: a new photo is checked for a face and marks the app for restart on exit. */
    class MediaChangeObserver(@JvmField val activity: MainAibiActivity) : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * The observer's Handler is on the main looper, so onChange runs on the main thread. Each
         * change sets the restart flag and starts its own check, so a burst of changes starts
         * several checks.
         */
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            activity.hasNewImage = true
            activity.detectNewestFace(this)
        }

        companion object {
            const val DEFAULT_FLAG = 0
            /** Stability marker RoomCrashShieldDispatcher reads. */
            const val `$stable` = 0
        }
    }

    companion object {
        const val NO_VALUE = 0
        private const val REQUEST_PERMISSION = 11
        /**
         * This must match the request code that the select-other-photo chooser is started with, or
         * onActivityResult ignores the pick.
         */
        private const val REQUEST_CHOOSE_PHOTO = 8
        private const val NATIVE_AD_ID = "ca-app-pub-0000000000000000/0000000000"
        private const val TAG = "MainAibiActivity"

        /** The upload failed: tells the user, with the server's message when there is one. */
        @JvmStatic
        fun showDetectError(activity: MainAibiActivity, message: String?) {
            // No dialog is built once the activity is finishing or destroyed, because showing one
            // on a dead window fails.
            if (activity.isFinishing || activity.isDestroyed) return
            AlertDialog.Builder(activity)
                .setTitle(R.string.title_retry_dialog)
                .setMessage(if (message.isNullOrEmpty()) activity.getString(R.string.des_retry_dialog) else message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        /** Writes bitmap to file as a JPEG; false when it could not be written. */
        @JvmStatic
        fun saveBitmapToFile(activity: MainAibiActivity, bitmap: Bitmap, file: File): Boolean {
            return try {
                // Missing parent folders are created first. The result is what compress returns,
                // and use closes the stream even on failure. Any exception is logged and turns
                // into false.
                file.parentFile?.mkdirs()
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            } catch (e: Exception) {
                Log.e(TAG, "saving ${file.path} for ${activity.localClassName} failed", e)
                false
            }
        }

        /** Opens the result once the upload has finished and the reward is settled (or the user paid). */
        @JvmStatic
        fun finishUploadIfReady(activity: MainAibiActivity) {
            // This is called from both the upload side and the reward side, and it goes on only
            // when both are done. Example: a free user's upload finishes first while rewardState
            // is 0, so it returns; the reward's later call then proceeds. A purchase made mid-flow
            // also passes the second check.
            if (activity.uploadState != 1) return
            if (activity.rewardState != 1 && !AppPurchaseManager.getInstance().isPurchased) return
            // The upload dialog is closed and the flags are reset whether or not a result exists,
            // so a failed upload also ends here.
            activity.isUploading = false
            activity.uploadThread = null
            activity.dismissUploadDialog()
            val result = activity.resultFile
            // The result opens only if the file exists and the activity is still alive. The pick
            // is cleared only when the result opens.
            if (result != null && result.exists() && !activity.isFinishing && !activity.isDestroyed) {
                AppOpenManager.e().r = true
                AibiActivity.launch(activity, activity.currentImage, result.absolutePath,
                    EnhanceVersion.ENHANCE_BASE.toString(), false, false)
                activity.setImagePath("", -1)
            }
            // The states return to -1, so a repeated call returns at once until the next
            // startEnhance.
            activity.resultFile = null
            activity.uploadState = -1
            activity.rewardState = -1
        }
    }
}
