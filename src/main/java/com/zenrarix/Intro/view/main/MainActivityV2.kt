package com.zenrarix.Intro.view.main

import app.belbenor.listeners.BaseActivity
import app.tracking.AdTracker
import ads.AdCallback
import ads.AdRewardManager
import admodel.RewardAdVersion
import adunit.AdUnitIds
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.activity.callback.PhotoSource
import app.ads.AdsState
import app.callbacks.ChoosePhotoListener
import app.callbacks.MainActivityListener
import app.callbacks.MainAdListener
import app.callbacks.MultiCallback
import app.callbacks.RatingListener
import app.callbacks.RetryDialogListener
import app.config.AbTestSettings
import app.facescan.FaceScanner
import app.listeners.ActionClickListener
import app.listeners.DialogClickListener
import app.listeners.DialogOptionClickListener
import app.listeners.DispatchClickListener
import app.listeners.NavigationClickListener
import app.listeners.OptionsClickListener
import app.listeners.WrappedClickListener
import app.model.AnimationMode
import app.premium.InappPurchaseDialog
import app.premium.PremiumPurchaseDialog
import app.purchase.AppPurchaseManager
import app.purchase.ButtonClickListener
import app.ui.adapter.VersionEnhanceAdapter
import billing.PurchaseListener
import com.ads.control.admob.AppOpenManager
import com.branovex.belbenor.ChoosePhotoActivity
import com.devcraft.aiphotoeditor.R
import com.devcraft.aiphotoeditor.databinding.ActivityMainV2Binding
import com.facebook.appevents.i_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenrarix.Intro.view.AibiActivity
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.zenrarix.Intro.view.IntroView
import config.RemoteConfig
import dialogs.EnhanceProgressDialog
import enhance.ApiParamBuilder
import enhance.EnhanceVersion
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.AppLog
import media.scan.MediaScanner
import model.FaceItem
import rate.RateManager
import ratedialog.RateDialog
import review.ReviewFactory
import review.ReviewInfo
import ui.adapter.FaceAdapter
import java.io.File

/**
 * The older home: a photo list (all photos, or the faces found in the newest ones), a row of
 * enhance styles and the enhance button. Enhancing uploads the photo through IntroView, with a
 * rewarded ad first for free users, and opens AibiActivity with the result (ENHANCE_ANIM opens
 * AnimationMakerActivity). Back offers the rate dialog or an exit confirmation.
 */
class MainActivityV2 : AppCompatActivity(), OnCompleteListener<ReviewInfo> {

    val tag: String = MainActivityV2::class.java.name
    lateinit var binding: ActivityMainV2Binding
    lateinit var choosePhotoAdapter: FaceAdapter
    var toolAdapter: VersionEnhanceAdapter? = null
    var currentSelected = EnhanceVersion.ENHANCE_BASE
    var selectedPosition = -1
    @JvmField var imagePath: String = ""
    var resultPath: String? = ""
    /** -1 idle or failed, 0 uploading, 1 result received. */
    var uploadStatus = -1
    /** -1 idle, 0 rewarded ad pending, 1 settled. */
    private var rewardStatus = -1
    var animationVersion: AnimationMode? = null
    var packageDialog: PremiumPurchaseDialog? = null
    var processDialog: EnhanceProgressDialog? = null
    var ignoreLoadAds = false
    var isAdsDelayScheduled = false
    @JvmField var isScanNewest = false
    @JvmField var isGotoSetting = false
    var restartOnExit = false
    var reviewManager: ReviewFactory.Client? = null

    private var photoSource = PhotoSource.ALL_PHOTO
    private val allPhotos = ArrayList<FaceItem>()
    private val facePhotos = ArrayList<FaceItem>()
    private val disposables = CompositeDisposable()
    private val mediaObserver = MediaChangeObserver(this)
    private val rateExitCodes = ArrayList<Int>()
    private var rewardAd: RewardAdVersion? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("EXIT", false)) {
            finishAndRemoveTask()
            return
        }
        binding = ActivityMainV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        choosePhotoAdapter = FaceAdapter(layoutInflater)
        choosePhotoAdapter.listener = FaceAdapter.ItemClickListener { item, position ->
            selectedPosition = position
            imagePath = item.path
            choosePhotoAdapter.setSelectedPosition(position)
        }
        binding.list.layoutManager = GridLayoutManager(this, 3)
        binding.list.adapter = choosePhotoAdapter
        toolAdapter = VersionEnhanceAdapter(this, ChoosePhotoListener(this))
        binding.secondList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.adapter = toolAdapter
        toolAdapter?.selectVersion(currentSelected)

        binding.btnEnhance.setOnClickListener(ButtonClickListener(this, 6))
        binding.btnPro.setOnClickListener(WrappedClickListener(this, 3))
        binding.btnSetting.setOnClickListener(NavigationClickListener(this, 5))
        binding.ctnTypePhoto.setOnClickListener(OptionsClickListener(this, 3))
        binding.tvAllPhotos.setOnClickListener(DispatchClickListener(this, 7))
        binding.tvEmpty.setOnClickListener(ActionClickListener(this, 6))

        // "1,2,3,4,6,8,10": the app opens on which back shows the rate dialog.
        for (code in RemoteConfig.getInstance().getString("list_rate_exit_app", "1,2,3,4,6,8,10").split(",")) {
            code.trim().toIntOrNull()?.let { rateExitCodes.add(it) }
        }

        val purchased = AppPurchaseManager.getInstance().isPurchased
        if (purchased) {
            binding.frAds.visibility = View.GONE
            binding.btnPro.visibility = View.GONE
        } else {
            AbTestSettings.getInstance().nativeAdLiveData.observe(this) { nativeAd ->
                if (nativeAd == null) {
                    binding.frAds.visibility = View.GONE
                } else {
                    AdRewardManager.getInstance().showNativeAd(this, nativeAd, binding.frAds, null)
                }
            }
            loadNativeAd()
            rewardAd = AdRewardManager.getInstance().loadRewardAd(this, AdUnitIds.rewardDefaultId())
        }

        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver)
        if (hasStoragePermission()) {
            loadPhotos()
        } else {
            AppOpenManager.e().r = false
            ActivityCompat.requestPermissions(this, arrayOf(BaseActivity.storagePermission()), REQUEST_PERMISSION)
        }

        if (intent.getBooleanExtra("START_FROM_LANDING", false)) {
            AppLog.log(this, "opened from the landing notification")
        }
        // Another app (or the intro) handed over a photo: enhance it right away.
        val fromOther = intent.getBooleanExtra("IS_FROM_OTHER", false)
        val sharedPath = intent.getStringExtra("IMAGE_PATH")
        if (fromOther && !sharedPath.isNullOrEmpty()) {
            imagePath = sharedPath
            handleEnhanceClick()
        } else if (!intent.getBooleanExtra("REFRESH", false) && !purchased
            && RemoteConfig.getInstance().getBoolean("show_sub_on_start", false) && AdTracker.isOnline(this)
        ) {
            showPackageDialog("_FROM_SHOW_UP_MAIN")
        }
    }

    override fun onResume() {
        super.onResume()
        if (isGotoSetting) {
            // Back from the app's system settings page: the resume ad is allowed again.
            isGotoSetting = false
            AppOpenManager.e().r = true
            if (hasStoragePermission() && allPhotos.isEmpty()) {
                loadPhotos()
            }
        }
        if (isAdsDelayScheduled) {
            isAdsDelayScheduled = false
            ignoreLoadAds = false
            loadNativeAd()
        }
        scanNewestFace()
        // The last resumed screen hears the purchase outcome.
        AppPurchaseManager.getInstance().purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(productId: String, purchaseJson: String) {
                AdsState.isDialogShowing = false
                AppOpenManager.e().r = true
                binding.frAds.visibility = View.GONE
                binding.btnPro.visibility = View.GONE
                packageDialog?.let { if (it.dialog?.isShowing == true && !it.isRemoving) it.dismiss() }
                // A photo was waiting in the enhance dialog: go on with it, now without an ad.
                if (processDialog?.isShowing == true) {
                    processDialog?.dismiss()
                    if (currentSelected == EnhanceVersion.ENHANCE_ANIM) {
                        AnimationMakerActivity.launch(this@MainActivityV2, imagePath, (animationVersion ?: AnimationMode.ZOOM_IN_OUT).toString())
                    } else {
                        enhanceWithNetwork()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (isGotoSetting) {
            AppOpenManager.e().r = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        contentResolver.unregisterContentObserver(mediaObserver)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSION || grantResults.isEmpty()) return
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            AppOpenManager.e().r = true
            loadPhotos()
        } else {
            // Denied: offer the app's system settings page (DialogOptionClickListener sets
            // isGotoSetting), or stay without photos.
            val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_permission)
            dialog.setCanceledOnTouchOutside(false)
            dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener(ActionClickListener(dialog, 7))
            dialog.findViewById<TextView>(R.id.tvDiscard).setOnClickListener(DialogOptionClickListener(this, dialog))
            dialog.show()
            binding.tvEmpty.visibility = View.VISIBLE
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo picked in the gallery is enhanced with the current style.
        val path = data?.getStringExtra("IMAGE_PATH")
        if (requestCode == REQUEST_CHOOSE_PHOTO && resultCode == RESULT_OK && !path.isNullOrEmpty()) {
            imagePath = path
            selectedPosition = -1
            choosePhotoAdapter.clearSelection()
            handleEnhanceClick()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        packageDialog?.let {
            if (it.dialog?.isShowing == true && !it.isRemoving) {
                it.dismiss()
                return
            }
        }
        if (processDialog?.isShowing == true) {
            processDialog?.dismiss()
            return
        }
        val rateManager = RateManager.getInstance(this)
        if (rateManager.canShowRate()) {
            if (RemoteConfig.getInstance().getBoolean("show_rate_exit_app", true)
                && rateExitCodes.contains(rateManager.getOpenCount())
            ) {
                RateDialog.show(this, RatingListener(this))
            } else {
                exitApp()
            }
        } else {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_question_exit)
            dialog.window?.setBackgroundDrawableResource(R.color.transparent)
            dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(DialogClickListener(dialog, 2))
            dialog.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
                dialog.dismiss()
                exitApp()
            }
            dialog.show()
        }
    }

    /** The review request (started by RatingListener) is done: launch the flow, then leave once it has ended. */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val flow = reviewManager?.launchReviewFlow(this, task.result)
            if (flow != null) {
                flow.addOnCompleteListener { exitApp() }
                return
            }
        } else {
            Log.e(tag, "review request failed", task.exception)
        }
        exitApp()
    }

    /** Leaves the app; after media changes the task is restarted with EXIT so it is rebuilt. */
    private fun exitApp() {
        if (restartOnExit) {
            val restart = Intent(applicationContext, MainActivityV2::class.java)
            restart.putExtra("EXIT", true)
            restart.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(restart)
        } else {
            finishAndRemoveTask()
        }
    }

    /** The enhance button (ButtonClickListener 6), once a photo is picked. */
    fun handleEnhanceClick() {
        if (!File(imagePath).exists()) {
            Toast.makeText(this, getString(R.string.file_not_exists), Toast.LENGTH_SHORT).show()
            return
        }
        val purchased = AppPurchaseManager.getInstance().isPurchased
        if (currentSelected != EnhanceVersion.ENHANCE_ANIM && (purchased || currentSelected == EnhanceVersion.ENHANCE_BASE)) {
            enhanceWithNetwork()
            return
        }
        // Locked styles and animation go through the enhance dialog: free use, an ad, premium,
        // or another photo (MainActivityListener).
        if (processDialog?.isShowing == true) {
            processDialog?.dismiss()
        }
        processDialog = EnhanceProgressDialog(this, imagePath, currentSelected, MainActivityListener(this), false, purchased)
        processDialog?.show()
    }

    /** Uploads the picked photo; a free user watches a rewarded ad meanwhile (except for the base style). */
    fun enhanceWithNetwork() {
        if (!AdTracker.isOnline(this)) {
            Toast.makeText(this, getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
            return
        }
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap == null) {
            Toast.makeText(this, getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show()
            return
        }
        bitmap.recycle()
        if (AppPurchaseManager.getInstance().isPurchased || currentSelected == EnhanceVersion.ENHANCE_BASE) {
            rewardStatus = 1
        } else {
            showRewardAds()
        }
        callEnhanceApi(currentSelected, RetryDialogListener(this, currentSelected))
    }

    /** Starts the upload dialog for version; the listener hears the result (or retries). */
    fun callEnhanceApi(version: EnhanceVersion, listener: IntroView.RetryListener) {
        uploadStatus = 0
        resultPath = ""
        i_2.b?.logEvent("IN_MAIN_CALL_API_VERSION_$version", null)
        IntroView(this, ApiParamBuilder(this, version).buildApiParam(), listener).show(imagePath)
    }

    /** Shows the rewarded ad; closing it (or having none) settles the reward. */
    fun showRewardAds() {
        rewardStatus = 0
        AppOpenManager.e().r = false
        AdRewardManager.getInstance().showRewardAd(this, rewardAd, object : AdCallback() {
            override fun onAdClosed() {
                onRewardSettled()
            }

            override fun onAdFailedToShow() {
                onRewardSettled()
            }
        })
    }

    private fun onRewardSettled() {
        if (rewardStatus == 1) return
        rewardStatus = 1
        rewardAd = AdRewardManager.getInstance().loadRewardAd(this, AdUnitIds.rewardDefaultId())
        // Posted, so the caller's own bookkeeping (animationVersion) is done first.
        Handler(Looper.getMainLooper()).post { handleRewardResult() }
    }

    /** Opens the result once both the upload (status 1) and the reward (or a purchase) are done. */
    fun handleRewardResult() {
        val purchased = AppPurchaseManager.getInstance().isPurchased
        if (currentSelected == EnhanceVersion.ENHANCE_ANIM) {
            val mode = animationVersion ?: return
            if (rewardStatus == 1 || purchased) {
                if (!isFinishing && !isDestroyed) {
                    AppOpenManager.e().r = true
                    AnimationMakerActivity.launch(this, imagePath, mode.toString())
                    com.facebook.internal.e_2.d_3.v(currentSelected)
                }
                rewardStatus = -1
            }
            return
        }
        if (uploadStatus != 1 || (rewardStatus != 1 && !purchased)) return
        val result = resultPath
        if (result.isNullOrEmpty()) {
            Toast.makeText(this, "Result file is not found", Toast.LENGTH_SHORT).show()
        } else if (!isFinishing && !isDestroyed) {
            AppOpenManager.e().r = true
            AibiActivity.launch(this, imagePath, result, currentSelected.toString(), false, false)
            com.facebook.internal.e_2.d_3.v(currentSelected)
            resultPath = ""
        }
        uploadStatus = -1
        rewardStatus = -1
    }

    /** The premium dialog; buying goes through Play Billing. */
    fun showPackageDialog(source: String) {
        val dialog = PremiumPurchaseDialog(source)
        dialog.listener = object : InappPurchaseDialog.PurchaseListener {
            override fun onCancel() {
                AdsState.isDialogShowing = false
            }

            override fun onPurchase(productId: String) {
                if (!AdTracker.isOnline(this@MainActivityV2)) {
                    Toast.makeText(this@MainActivityV2, getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
                    return
                }
                AppOpenManager.e().r = false
                AppPurchaseManager.getInstance().purchase(this@MainActivityV2, productId)
                i_2.b?.logEvent("IAP_DIALOG_CLICK_CONTINUE_IN_MAIN", null)
            }
        }
        packageDialog = dialog
        AdsState.isDialogShowing = true
        dialog.show(supportFragmentManager, PremiumPurchaseDialog::class.java.name)
    }

    /** Opens the full gallery picker; its pick comes back in onActivityResult. */
    fun onAllPhotosClick() {
        i_2.b?.logEvent("CLICK_ALL_PHOTOS", null)
        startActivityForResult(Intent(this, ChoosePhotoActivity::class.java), REQUEST_CHOOSE_PHOTO)
    }

    /** The photo-type switch: all photos or the faces found. */
    fun onPhotoTypeClick() {
        AppLog.showPopup(this, binding.ctnTypePhoto, photoSource) { source ->
            photoSource = source
            showPhotos()
        }
    }

    /** Looks for faces among the newest photos (at most one scan at a time). */
    fun scanNewestFace() {
        if (isScanNewest || !hasStoragePermission()) return
        isScanNewest = true
        disposables.add(
            FaceScanner.scanRecentFaces(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ faces ->
                    isScanNewest = false
                    val fresh = faces.filter { face -> facePhotos.none { it.path == face.path } }
                    facePhotos.addAll(0, fresh)
                    if (fresh.isNotEmpty() && photoSource == PhotoSource.FACE_PHOTO) showPhotos()
                }, MultiCallback(this, 0))
        )
    }

    private fun loadPhotos() {
        binding.pbLoading.visibility = View.VISIBLE
        disposables.add(
            MediaScanner().observeImages(this)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ photos ->
                    binding.pbLoading.visibility = View.GONE
                    allPhotos.clear()
                    allPhotos.addAll(photos)
                    showPhotos()
                    scanNewestFace()
                }, { error ->
                    binding.pbLoading.visibility = View.GONE
                    Log.e(tag, "loading photos failed", error)
                })
        )
    }

    private fun showPhotos() {
        val photos = if (photoSource == PhotoSource.ALL_PHOTO) allPhotos else facePhotos
        binding.tvType.setText(if (photoSource == PhotoSource.ALL_PHOTO) R.string.all_photo else R.string.face_photo)
        choosePhotoAdapter.setData(this, photos, currentSelected)
        selectedPosition = -1
        imagePath = ""
        binding.tvEmpty.visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun loadNativeAd() {
        if (ignoreLoadAds || AppPurchaseManager.getInstance().isPurchased) return
        // MainAdListener clears the flag when the load fails, so a later resume retries.
        ignoreLoadAds = true
        AdRewardManager.getInstance().loadNative(this, NATIVE_AD_ID, R.layout.native_ads_home, MainAdListener(this))
    }

    private fun hasStoragePermission(): Boolean =
        ContextCompat.checkSelfPermission(this, BaseActivity.storagePermission()) == PackageManager.PERMISSION_GRANTED

    /** Watches the media store: new photos are scanned for faces, and exit restarts the task. */
    class MediaChangeObserver(@JvmField val activity: MainActivityV2) : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            activity.restartOnExit = true
            activity.scanNewestFace()
        }

        companion object {
            /** Stability marker RoomInAppMessagingDispatcher reads. */
            const val `$stable` = 0
        }
    }

    /** The companion the listeners name (Companion, also as COMPANION). */
    companion object {
        @JvmField val COMPANION: Companion = this
        private const val REQUEST_PERMISSION = 11
        private const val REQUEST_CHOOSE_PHOTO = 8
        private const val NATIVE_AD_ID = "ca-app-pub-0000000000000000/0000000000"
    }
}
