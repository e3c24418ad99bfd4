/*
 * Runs the main screen of a photo-enhancement app. It fills a photo grid, lets the user pick a
 * photo and a style, and sends the photo for enhancement behind a subscription or reward-ad gate.
 * showLoadingDialog either reads saved face photos from the database or scans the gallery, and
 * updateImageList pushes the result into faceImages and the adapter. A grid tap opens the style
 * panel, and its done button calls onEnhanceClick, which routes to a progress dialog, processImage
 * or requestApi. rewardStatus and uploadStatus are shared state that onRewardResult reconciles
 * before ActivityResult opens. Back press dismisses open dialogs first, then exits, possibly
 * through a rating or confirm dialog.
 */
package com.zenrarix.aigenerate.activity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ui.adapter.FaceAdapter
import adunit.AdUnitIds
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.AnimationMode as AnimationVersion
import app.belbenor.listeners.BaseActivity
import app.purchase.AppPurchaseManager as BillingManager
import billing.PurchaseListener
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.dao.AppDatabase
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.zenrarix.Intro.view.EnhanceUploader
import com.devcraft.aiphotoeditor.R
import com.devcraft.aiphotoeditor.databinding.ActivityMainAibiOp3Binding
import com.branovex.belbenor.SplashActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import config.RemoteConfig as AppPreferences
import config.AppState
import confirm.ConfirmDialogBuilder
import logging.DebugLog
import dialogs.EnhanceProgressDialog
import app.dialog2.PurchaseDialogFragment as PrivacyDialog
import enhance.EnhanceRequestBuilder
import enhance.EnhanceVersion
import app.facescan.FaceScanner
import files.FileNameUtils
import gallery.GalleryScanner
import app.activity.callback.FlagChangedObserver as BackPressObserver
import app.activity.callback.GalleryResultConsumer
import app.activity.callback.OptionClickListener
import main.BannerCallback
import app.activity.callback.RetryDialogListener as EnhanceResultListener
import app.activity.callback.NewImageObserver as MainStateObserver
import app.activity.callback.PhotoSource as PhotoListType
import app.activity.callback.MainPanelListener as ProgressDialogListener
import app.activity.callback.RatingListener as RateDialogListener
import app.activity.callback.VersionChangeListener as StyleClickListener
import model.FaceItem
import permission.PermissionDeniedDialog
import permission.PermissionDialogListener
import app.premium.InappPurchaseDialog
import app.premium.PremiumPurchaseDialog as PurchaseDialogFragment
import rate.RateManager
import ratedialog.RateDialog as RateDialogHelper
import reward.RewardAdHelper
import rxbus.ChangeMainSignal
import rxbus.RefreshGallerySignal
import rxbus.RxBus
import state.AppFlags
import app.ui.style.StyleListAdapter
import utils.AppUtils
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * onItemClick serves the adapter's listener, and onComplete receives the task passed to it as an
 * OnCompleteListener.
 */
class MainActivityOp3 : BaseActivity(), FaceAdapter.ItemClickListener,
    OnCompleteListener<o6.b_2> {
    private val tag: String = MainActivityOp3::class.java.name
    @JvmField val TAG: String = tag
    /**
     * Filled from the IMAGE_PATH extra in onCreate and copied into selectedPath when IS_FROM_OTHER
     * is set.
     */
    private var imagePath: String = ""
    var selectedPath: String = ""
    private var isFromOther = false
    private var isRefresh = false
    lateinit var choosePhotoAdapter: FaceAdapter
    /**
     * Stays null until onCreate parses it; onBackPressed dereferences it with !!, so it relies on
     * onCreate having run.
     */
    private var rateExitCodes: ArrayList<Int>? = null
    var faceImages: ArrayList<FaceItem> = ArrayList()
    @JvmField val allImages: ArrayList<FaceItem> = ArrayList()
    /**
     * Holds -1 when idle and 0 while showRewardAd waits on an ad. It becomes 1 once the reward is
     * settled or not needed. onRewardResult opens the result only when this is 1 or the user has
     * purchased, then resets it to -1.
     */
    private var rewardStatus: Int = -1
    /**
     * Chosen on each onResume from is_special_version, and used to load, look up and release the
     * reward ad.
     */
    private var rewardAdId: String = ""
    /**
     * Evaluates to 88; onActivityResult only acts on a result carrying this code.
     */
    var choosePhotoRequestCode = 44 * 2
    /**
     * Holds every scan and media-change subscription in this class; it is disposed in onDestroy.
     */
    @JvmField var scanDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Passed as the face limit for each scanGallery call from showLoadingDialog's face-photo
     * branch.
     */
    @JvmField var maxFaceCount = 1000
    /**
     * Guards scanNewestFace against starting a second scan while one is running.
     */
    @JvmField var isScanNewest = false
    @JvmField var listType = PhotoListType.ALL_PHOTO
    /**
     * Set by scanGallery; while true, scanNewestFace returns without scanning.
     */
    @JvmField var isScanningAll = false
    lateinit var binding: ActivityMainAibiOp3Binding
    var animationVersion: AnimationVersion? = null
    /**
     * Timestamp of the last accepted grid tap, used by the 500 ms check in onItemClick.
     */
    private var lastClickTime: Long = 0
    var progressDialog: EnhanceProgressDialog? = null

    var reviewManager: o6.g_2? = null
    /**
     * When true, every exit path relaunches this activity with the EXIT extra instead of calling
     * finishAndRemoveTask directly.
     */
    @JvmField var restartOnExit = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and status bar colour are set before super.onCreate, so they are in
        // place before any content is attached.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        this.window.statusBarColor = ContextCompat.getColor(this, sg.bigo.ads.R.color.black)
        super.onCreate(savedInstanceState)

        binding = ActivityMainAibiOp3Binding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        // Disabled until a style is picked; resetState disables it again.
        binding.doneStyle.isEnabled = false

        if (intent.extras != null) {
            if (intent.extras!!.getBoolean("EXIT", false)) {
                finishAndRemoveTask()
            }
        }

        choosePhotoAdapter = FaceAdapter(layoutInflater)
        Log.e(tag, "initRecycleImage: ${faceImages.size}")
        choosePhotoAdapter.setData(this, faceImages, EnhanceVersion.ENHANCE_ART_V7)
        choosePhotoAdapter.listener = this
        binding.rclAibi.adapter = choosePhotoAdapter
        binding.rclAibi.setHasFixedSize(true)
        if (intent != null) {
            isFromOther = intent.getBooleanExtra("IS_FROM_OTHER", false)
            // Calling toString on a null String? gives the text "null", so a missing IMAGE_PATH
            // extra leaves imagePath as "null", not empty.
            imagePath = (intent.getStringExtra("IMAGE_PATH") as String?).toString()
            isRefresh = intent.getBooleanExtra("REFRESH", false)
            // A photo passed in from elsewhere is treated as selected with no grid position. It is
            // enhanced at once if a style is already set.
            if (isFromOther) {
                selectedPath = imagePath
                choosePhotoAdapter.setSelectedPosition(-1)
                // With no style chosen yet the style list opens; its done button enhances.
                if (style != null) onEnhanceClick() else AppUtils.show(binding.viewFullStyle)
            }
        }

        rateExitCodes = ArrayList()
        val exitAppCodeRate =
            AppPreferences.getInstance().getString("list_rate_exit_app", "1,2,3,4,6,8,10")
        // Splits the comma list into exit-open counts. For example, "1,2,3,4,6,8,10" gives [1, 2,
        // 3, 4, 6, 8, 10], and "1,,3" gives [1, 3] because empty pieces are skipped. A piece that
        // is not an integer makes parseInt throw.
        val list = exitAppCodeRate.split(",".toRegex()).toTypedArray()
        val listExitAppCodeRate: List<String> = listOf(*list)
        for (i in listExitAppCodeRate.indices) {
            if (listExitAppCodeRate[i] != "") {
                rateExitCodes?.add(Integer.parseInt(listExitAppCodeRate[i]))
            }
        }

        binding.btnPro.setOnClickListener {
            showPurchaseDialog("_FROM_MAIN")
            com.facebook.appevents.i_2.b?.logEvent("IN_MAIN_PRO_CLICK", null)
        }
        // Purchased users never see the ad frame or the pro button.
        if (BillingManager.getInstance().isPurchased) {
            binding.frAds.visibility = View.GONE
            binding.btnPro.visibility = View.GONE
        }

        // Each RefreshGallerySignal reloads the list through showLoadingDialog. The subscription
        // is kept in compositeDisposable, not scanDisposables.
        val refreshGalleryObserver = ng.c_2<RefreshGallerySignal>({
            showLoadingDialog()
        }, mg.a_2.d)
        RxBus.listen(RefreshGallerySignal::class.java).subscribe(refreshGalleryObserver)
        compositeDisposable.add(refreshGalleryObserver)

        binding.btnSetting.setOnClickListener {
            startActivity(Intent(this, MoreAppActivity::class.java))
        }

        binding.btnSetting.setOnLongClickListener(app.activity.callback.VersionLongClickListener.instance)

        binding.ctnTypePhoto.setOnClickListener(OptionClickListener(this, 1))

        binding.doneStyle.setOnClickListener {
            onEnhanceClick()
        }

        binding.viewFullStyle.setOnClickListener { v: View? ->
            AppUtils.hide(binding.viewFullStyle)
        }

        // The style list's click listener gets this activity so a choice can set style;
        // StyleClickListener's code is not part of this file.
        styleAdapter = StyleListAdapter(this, StyleClickListener(this))
        binding.rcvStyle.adapter = styleAdapter

        // A ChangeMainSignal only redraws the style list; errors are ignored by the empty lambda.
        val changeMainObserver = ng.c_2<ChangeMainSignal>({
            styleAdapter?.notifyDataSetChanged()
        }, {})
        RxBus.listen(ChangeMainSignal::class.java).subscribe(changeMainObserver)
        compositeDisposable.add(changeMainObserver)


        // Any change under external images, including descendants because the flag is true,
        // reaches mediaObserver. onDestroy unregisters it.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver
        )

        // A token is fetched only when AppState holds none.
        if (TextUtils.isEmpty(AppState.getInstance().token)) {
            fetchToken()
        }

        // The banner is requested only for non-purchasers while the remote flag "banner" (default
        // true) is set. Otherwise the ad frame and the spacer line are hidden.
        if (!BillingManager.getInstance().isPurchased && AppPreferences.getInstance().getBoolean("banner", true))
            g.l_2.c().f(this, BannerCallback())
        else {
            binding.frAds.visibility = View.GONE
            binding.lineSpace.visibility = View.GONE
        }

        // Without storage access, the permission panel replaces the main panel. The privacy dialog
        // appears only until IS_ACCEPT_SECURE is true.
        if (!hasStoragePermission()) {
            if (!AppPreferences.getInstance().getBoolean("IS_ACCEPT_SECURE", false)) {
                val fm = supportFragmentManager
                PrivacyDialog.newInstance().show(fm, PrivacyDialog.TAG)
            }
            binding.llPermission.visibility = View.VISIBLE
            binding.llMain.visibility = View.GONE

            binding.btnPermission.setOnClickListener {
                // Below API 33 the legacy read and write storage permissions are requested; from
                // API 33 the media image and video ones are. Both use request code 11, which
                // onRequestPermissionsResult matches.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE
                        ), 11
                    )
                } else {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            READ_MEDIA_IMAGES, READ_MEDIA_VIDEO
                        ), 11
                    )
                    // This flag is raised only on the API 33+ branch; onRequestPermissionsResult
                    // clears it.
                    AppFlags.isDialogOpen = true
                }
            }
        } else {
            // With access already granted, the list loads at once.
            binding.llMain.visibility = View.VISIBLE
            binding.llPermission.visibility = View.GONE
            showLoadingDialog()

            // A REFRESH launch skips the start-up subscription offer. Otherwise the offer needs a
            // non-purchaser, the show_sub_on_start flag and a network.
            if (!isRefresh) {
                if (!BillingManager.getInstance().isPurchased
                    && AppPreferences.getInstance().getBoolean("show_sub_on_start", false)
                    && AppUtils.isNetworkAvailable()
                ) {
                    showPurchaseDialog("_FROM_SHOW_UP_MAIN")
                    com.facebook.appevents.i_2.b?.logEvent("IAP_SHOW_AT_SHOW_UP_MAIN", null)
                }
            }
        }

        // MainStateObserver receives this activity and follows mainLiveData for as long as the
        // activity's lifecycle allows.
        AppState.getInstance().mainLiveData.observe(this, MainStateObserver(this))
    }

    /**
     * Loads the photo grid and blocks touches until hideLoading runs. With is_list_face_photo on
     * (default true), saved face photos are read from the database. If the database is empty, a
     * full face scan runs. If it is not, saved entries show at once and fresh scans follow.
     */
    private fun showLoadingDialog() {
        binding.pbLoading.visibility = View.VISIBLE
        // FLAG_NOT_TOUCHABLE stays set until hideLoading clears it, so each path here must reach
        // hideLoading somewhere.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )

        if (AppPreferences.getInstance().getBoolean("is_list_face_photo", true)) {
            val imageDAO = AppDatabase.getInstance(this).faceImageDao()
            val faceImagesList = imageDAO.getAll()

            Log.i(
                tag, "FaceImage in DB ${faceImagesList.size}"
            )
            // An empty table means no saved faces. scanGallery then scans everything with the face
            // limit, and the loading state stays up.
            if (faceImagesList.isEmpty()) {
                scanGallery(true, maxFaceCount)
            } else {
                hideLoading()
                faceImages.clear()
                // Rows whose files no longer exist are deleted from the table rather than shown.
                // For example, 10 rows with 2 missing files show 8 photos and leave 8 rows.
                for (faceImage in faceImagesList) {
                    val file = File(faceImage.path)
                    if (file.exists()) {
                        faceImages.add(faceImage.toPhotoModel())
                    } else {
                        AppDatabase.getInstance(this).faceImageDao().delete(faceImage)
                    }
                }
                listType = PhotoListType.FACE_PHOTO
                binding.tvType.text = getString(R.string.face_photo)
                choosePhotoAdapter.setData(
                this,
                faceImages,
                EnhanceVersion.ENHANCE_ART_V7
            )
                // scanNewestFace runs before scanGallery sets isScanningAll to true. In the other
                // order the newest-face scan would return at once.
                scanNewestFace()
                scanGallery(false, maxFaceCount, true)
            }
        } else {
            // With face listing off, the scan runs with no face limit (-1) and isAll false.
            scanGallery(false, -1)
        }
    }

    /**
     * Undoes showLoadingDialog: hides the spinner and lets touches through again.
     */
    fun hideLoading() {
        binding.pbLoading.visibility = View.INVISIBLE
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * This isFromOther is the parameter, not the field of the same name. With isAll false and
     * isFromOther true the scan only fills allImages, so the list loaded from the database stays on
     * screen; isAll also starts the face scan.
     */
    private fun scanGallery(isAll: Boolean, maxFaceCount: Int, isFromOther: Boolean = false) {
        // Set before subscribing, so scanNewestFace stays off until a result or an error arrives.
        // In this file only the error lambda clears it.
        isScanningAll = true
        Log.i(tag, "start scan gallery isScanningAll=$isScanningAll")
        // GalleryResultConsumer takes the scan result. The error lambda logs the error, clears
        // isScanningAll and unblocks the screen.
        val observer = ng.b_2<ArrayList<FaceItem>>(GalleryResultConsumer(this, isFromOther, maxFaceCount, isAll), {
            it.printStackTrace()
            Log.i(tag, "scan gallery error ${it.message ?: it.toString()}")
            isScanningAll = false
            hideLoading()
        })
        // The scan runs on the IO scheduler and delivers on the main thread, so the consumer may
        // touch views.
        GalleryScanner().scanImages(this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer)
        scanDisposables.add(observer)
    }

    /**
     * Starts a background scan of recent faces unless permission is missing or another scan is
     * running. The success and error lambdas both clear isScanNewest, so a later call can scan
     * again.
     */
    fun scanNewestFace() {
        if (!hasStoragePermission()) return
        Log.i(tag, "scanNewestFace : isScanNewest=$isScanNewest, isScanningAll=$isScanningAll")
        if (isScanNewest || isScanningAll) return
        isScanNewest = true
        val observer = ng.b_2<Any>({
            isScanNewest = false
        }, {
            it.printStackTrace()
            isScanNewest = false
        })
        FaceScanner.scanRecentFaces(this).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer)
        scanDisposables.add(observer)
    }

    override fun onItemClick(item: FaceItem?, position: Int) {
        if (item != null) {
            // isSampleSelected follows the tapped item even when the tap is then ignored by the
            // time check.
            isSampleSelected = item.isSample
        }
        // Ignore clicks that come within 500 ms of the previous one
        if (System.currentTimeMillis() - lastClickTime > 500L) {
            selectedPath = item!!.path
            choosePhotoAdapter.selectItem(position)
            val animation = AnimationUtils.loadAnimation(this, R.anim.home_scroll_form_bot)
            AppUtils.show(binding.viewFullStyle)
            binding.viewFullStyle.startAnimation(animation)
            // The time is stored only for accepted taps, so quick repeated taps keep being dropped
            // until 500 ms pass after the last accepted one.
            lastClickTime = System.currentTimeMillis()
        }
    }

    /**
     * Called after a result opens. It drops the chosen path, the style and the grid highlight
     * together, so the next enhancement starts from scratch.
     */
    private fun clearSelection() {
        selectedPath = ""
        resetState()
        choosePhotoAdapter.clearSelection()
    }

    /**
     * Back press handles, in order: an open purchase dialog, then an open progress dialog, then
     * the exit. The first two return after dismissing, so one press only closes a dialog.
     */
    override fun onBackPressed() {
        AppState.getInstance().backPressLiveData.observe(this, BackPressObserver(this))
        if (purchaseDialog != null) {
            if (!isDestroyed || !isFinishing) {
                if (purchaseDialog!!.dialog != null && purchaseDialog!!.dialog!!.isShowing) {
                    if (!purchaseDialog!!.isRemoving) {
                        purchaseDialog!!.dismiss()
                        return
                    }
                }
            }
        }

        if (progressDialog != null) {
            if (!isDestroyed || !isFinishing) {
                if (progressDialog != null && progressDialog?.isShowing == true) {
                    progressDialog?.dismiss() ?: return
                    return
                }
            }
        }

        // With rating allowed and show_rate_exit_app on, the rate dialog shows only when the open
        // count is in rateExitCodes. On other counts the app exits without a confirm dialog.
        if (RateManager.getInstance(this).canShowRate()) {
            if (AppPreferences.getInstance().getBoolean("show_rate_exit_app", true)) {
                val openCount = RateManager.getInstance(this).getOpenCount()
                Log.e("showDialogRate", "showDialogRate: $openCount")
                var isContainInShowApp = false
                // With the default list, an open count of 4 shows the rate dialog, while a count
                // of 5 goes straight to exit.
                for (code in rateExitCodes!!) {
                    if (code == openCount) {
                        isContainInShowApp = true
                        break
                    }
                }

                if (isContainInShowApp) {
                    RateDialogHelper.show(this, RateDialogListener(this))
                } else {
                    // The relaunch clears the task and carries EXIT=true. The new instance's
                    // onCreate, or onNewIntent if one is reused, then calls finishAndRemoveTask.
                    if (restartOnExit) {
                        val intent = Intent(
                            applicationContext,
                            MainActivityOp3::class.java
                        )
                        intent.putExtra(
                            "EXIT",
                            true
                        )
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                    } else finishAndRemoveTask()
                }
            } else {
                // With the rate-on-exit flag off, exit needs confirmation; the OK button runs the
                // same relaunch-or-finish step.
                val builder = ConfirmDialogBuilder(this)
                builder.message =
                    getString(R.string.confirm_exit_app)
                builder.type = 2
                builder.setPositiveButton(R.string.ok) {
                    if (restartOnExit) {
                        val intent = Intent(
                            applicationContext,
                            MainActivityOp3::class.java
                        )
                        intent.putExtra("EXIT", true)
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                        startActivity(intent)
                    } else finishAndRemoveTask()
                }
                builder.build().show()
            }
        } else {
            // When rating cannot be shown, the same confirm dialog guards the exit.
            val builder = ConfirmDialogBuilder(this)
            builder.message =
                getString(R.string.confirm_exit_app)
            builder.type = 2
            builder.setPositiveButton(R.string.ok) {
                if (restartOnExit) {
                    val intent = Intent(
                        applicationContext,
                        MainActivityOp3::class.java
                    )
                    intent.putExtra("EXIT", true)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    startActivity(intent)
                } else finishAndRemoveTask()
            }
            builder.build().show()
        }
    }

    override fun onComplete(task: Task<o6.b_2>) {
        // The exit runs whether or not the task succeeded; after a launched review flow, once
        // that flow has ended.
        val exit = {
            if (restartOnExit) {
                val intent = Intent(
                    applicationContext,
                    MainActivityOp3::class.java
                )
                intent.putExtra("EXIT", true)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
                startActivity(intent)
            } else finishAndRemoveTask()
        }
        // Only a successful task can launch the review flow; a failed one is logged and exits
        // directly.
        if (task.isSuccessful) {
            val result = task.result
            // A null result launches no review flow.
            val flow = if (result == null) null else reviewManager!!.a(this, result)
            if (flow != null) flow.addOnCompleteListener { exit() } else exit()
        } else {
            Log.e("Review", "error${task.exception}")
            exit()
        }
    }

    /**
     * Stops media-change callbacks and cancels every pending scan, so no scan result reaches the
     * destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(mediaObserver)
        scanDisposables.dispose()
    }

    /**
     * Handles the EXIT relaunch when this activity is already on top and receives the intent here
     * instead of through onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null && intent.extras != null) {
            if (intent.extras!!.getBoolean("EXIT", false)) {
                finishAndRemoveTask()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A photo picked through the enhance dialog (MainPanelListener.onCancel) goes on as in onCreate.
        if (requestCode == choosePhotoRequestCode && resultCode == RESULT_OK) {
            // As in onCreate, a missing IMAGE_PATH extra becomes the text "null".
            selectedPath = data!!.getStringExtra("IMAGE_PATH").toString()
            choosePhotoAdapter.setSelectedPosition(-1)
            onEnhanceClick()
        }
    }

    /**
     * Refreshes ad and billing state each time the screen returns and starts a newest-face scan.
     */
    public override fun onResume() {
        super.onResume()

        // The callback registered here is unregistered in onPause, so registrations stay paired
        // across resume and pause.
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager!!.registerDefaultNetworkCallback(networkCallback)

        // is_special_version is recomputed on each resume, before rewardAdId reads it. For example,
        // free_no_ads_used 3 against the default free_no_ads_before 3 gives true.
        AppPreferences.getInstance().putBoolean(
            "is_special_version",
            AppPreferences.getInstance().getInt("free_no_ads_used", 0) >= AppPreferences.getInstance().getInt("free_no_ads_before", 3)
        )
        DebugLog.log(this, "onResume: , dialogOpen: " + AppFlags.isDialogOpen + " isGotoSetting: " + isGotoSetting + ", interAdsClose: " + SplashActivity.interAdsClose)

        // Runs unless a dialog flagged itself open, or when returning from app settings;
        // isGotoSetting is cleared so this happens once per settings trip.
        if (!AppFlags.isDialogOpen || isGotoSetting) {
            AppOpenManager.e().r = true
            isGotoSetting = false
        }

        // Uses the special-version reward unit when is_special_version, just recomputed above, is
        // true, and the default unit otherwise.
        rewardAdId = if (AppPreferences.getInstance().getBoolean("is_special_version", false)) {
            AdUnitIds.rewardSpecialId()
        } else {
            AdUnitIds.rewardDefaultId()
        }
        RewardAdHelper.loadRewardAd(this, rewardAdId)

        scanNewestFace()
        // The purchase listener is replaced on every resume, so callbacks always reach the current
        // activity.
        BillingManager.getInstance().purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(s: String, s1: String) {
                Log.i(MainActivityOp3::class.java.name, "PurchaseListioner onProductPurchased")
                AppFlags.isDialogOpen = false

                AppOpenManager.e().r = true
                binding.frAds.visibility = View.GONE
                binding.btnPro.visibility = View.GONE

                // Dialog
                if (purchaseDialog?.loadingDialog() != null) {
                    if (!isDestroyed || !isFinishing) {
                        if (purchaseDialog?.loadingDialog()?.isShowing == true) {
                            purchaseDialog?.loadingDialog()?.dismiss()
                        }
                    }
                }

                if (purchaseDialog != null) {
                    if (!isDestroyed || !isFinishing) {
                        if (purchaseDialog?.dialog != null && purchaseDialog?.dialog?.isShowing == true) {
                            if (!purchaseDialog?.isRemoving!!) {
                                purchaseDialog?.dismissDialog()
                            }
                        }
                    }
                }

                // Progress dialog
                if (progressDialog != null) {
                    // A purchase made while the progress dialog is up resumes the enhancement.
                    // Non-animation styles go through processImage, and the animation style opens
                    // AnimationMakerActivity with selectedPath.
                    if (progressDialog?.isShowing!!) {
                        progressDialog?.dismiss()
                        if (style !== EnhanceVersion.ENHANCE_ANIM) {
                            processImage()
                        } else {
                            AnimationMakerActivity.start(
                                this@MainActivityOp3,
                                selectedPath,
                                animationVersion.toString()
                            )
                        }
                    }
                }

                // Repeats the earlier hiding of the ad frame and also hides the spacer line.
                AppUtils.hide(binding.frAds)
                AppUtils.hide(binding.lineSpace)

                Log.i(tag, "onProductPurchased:")
            }

            override fun displayErrorMessage(s: String) {
                Log.i(MainActivityOp3::class.java.name, "PurchaseListioner displayErrorMessage")
            }

            override fun onUserCancelBilling() {
                Log.i(MainActivityOp3::class.java.name, "PurchaseListioner onUserCancelBilling")
            }
        }
    }

    /**
     * When a dialog is open or the user went to settings, AppOpenManager.e().r is set to false
     * here, and onResume sets it back to true.
     */
    override fun onStop() {
        super.onStop()
        DebugLog.log(this, "ONSTOP: " + AppFlags.isDialogOpen + "  " + isGotoSetting)
        if (AppFlags.isDialogOpen || isGotoSetting) {
            AppOpenManager.e().r = false
        }
    }

    /**
     * Matches the registration in onResume.
     */
    override fun onPause() {
        super.onPause()
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        Log.i(tag, "onWindowFocusChanged hasFocus=$hasFocus")
        if (hasFocus) {
            // Immersive sticky mode with hidden status and navigation bars
            purchaseDialog?.dialog?.window?.decorView?.systemUiVisibility = 5894
            window.decorView.systemUiVisibility = 5894
        }
    }

    /**
     * Each call builds a new dialog and replaces purchaseDialog, which onBackPressed and the
     * purchase listener later dismiss.
     */
    fun showPurchaseDialog(source: String) {
        purchaseDialog = PurchaseDialogFragment(source)
        AppFlags.isDialogOpen = true
        purchaseDialog!!.listener = object : InappPurchaseDialog.PurchaseListener {
            override fun onCancel() {
                AppFlags.isDialogOpen = false
            }

            override fun onPurchase(packageSelect: String) {
                // Without a network the purchase is refused with a toast, and the dialog stays as
                // it is.
                if (!AppUtils.isNetworkAvailable()) {
                    Toast.makeText(
                        this@MainActivityOp3,
                        this@MainActivityOp3.getString(R.string.must_connect),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                AppOpenManager.e().r = false
                BillingManager.getInstance().purchase(this@MainActivityOp3, packageSelect)
                com.facebook.appevents.i_2.b?.logEvent("IAP_DIALOG_CLICK_CONTINUE_IN_MAIN", null)
            }
        }
        purchaseDialog!!.show(supportFragmentManager, PurchaseDialogFragment.TAG)
    }

    /**
     * Only request code 11 is handled. Both of the first two results must be granted; fewer than
     * two results does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 11) {
            AppFlags.isDialogOpen = false
            if (grantResults.size >= 2) {
                val permissionReadStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val permissionWriteStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
                Log.e(tag, "onRequestPermissionsResult: $permissionReadStorage")
                Log.e(tag, "onRequestPermissionsResult: $permissionWriteStorage")
                if (permissionReadStorage && permissionWriteStorage) {
                    AppOpenManager.e().r = true
                    binding.llPermission.visibility = View.GONE
                    binding.llMain.visibility = View.VISIBLE
                    showLoadingDialog()
                } else {
                    Log.e(tag, "onRequestPermissionsResult: fail")
                    AppOpenManager.e().r = false
                    // On denial, a dialog offers the app-settings page; its cancel does nothing.
                    PermissionDeniedDialog(this, object : PermissionDialogListener {
                        override fun onGoToSetting() {
                            gotoSettingPermission()
                        }

                        override fun onCancel() {
                        }
                    }).show()
                }
            }
        }
    }

    /**
     * Opens this app's system settings page. isGotoSetting makes the next onResume and onStop
     * treat the return from settings specially.
     */
    private fun gotoSettingPermission() {
        AppOpenManager.e().r = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri: Uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        startActivity(intent)
        isGotoSetting = true
    }

    /**
     * Replaces the grid contents, capped at sizeLimit when it is positive. For example, 1500 items
     * with limit 1000 keep the first 1000, 40 items with limit 1000 keep all 40, and limit -1
     * keeps everything. The lock is this activity.
     */
    fun updateImageList(arrayList: ArrayList<FaceItem>, sizeLimit: Int) {
        synchronized(this@MainActivityOp3) {
            faceImages.clear()
            if (sizeLimit > 0) {
                faceImages.addAll(if (arrayList.size < sizeLimit) arrayList else arrayList.subList(
                    0,
                    sizeLimit
                ))
            } else {
                faceImages.addAll(arrayList)
            }

            choosePhotoAdapter.setData(
                this@MainActivityOp3,
                faceImages,
                EnhanceVersion.ENHANCE_ART_V7
            )
        }
    }

    /**
     * Set by onItemClick; sample photos skip the upload in onEnhanceClick and use a bundled result
     * file.
     */
    private var isSampleSelected = false
    var styleAdapter: StyleListAdapter? = null
    /**
     * The style chosen in the style list; null means none. Several methods read it with !!, so it
     * must be set before any enhancement starts.
     */
    @JvmField var style: EnhanceVersion? = null
    private var isGotoSetting = false

    var purchaseDialog: PurchaseDialogFragment? = null

    /**
     * Each media change runs a trivial callable on the IO scheduler, then calls showLoadingDialog
     * on the main thread because the value is true. Any gallery change therefore reloads the list.
     */
    private val mediaObserver: ContentObserver = object : ContentObserver(
        Handler()
    ) {
        override fun onChange(selfChange: Boolean) {
            Log.d(tag, "contentObserver - External Media has been changed")
            super.onChange(selfChange)
                val observer = ng.b_2<Boolean>({ isScan: Boolean ->
                    if (isScan) {
                        showLoadingDialog()
                        Log.i(tag, "contentObserver - isScan: $isScan")
                    }
                }, { throwable: Throwable? ->
                    throwable?.printStackTrace()
                })
                Observable.fromCallable(Callable { true }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(observer)
                scanDisposables.add(observer)
        }
    }

    /**
     * Replaces a showing progress dialog with a new one for selectedPath and style; style must be
     * non-null. ProgressDialogListener gets this activity.
     */
    private fun showProgressDialog(isSample: Boolean = false, isPremium: Boolean = false) {
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
            progressDialog = null
        }
        progressDialog = EnhanceProgressDialog(
            this,
            selectedPath,
            style!!,
            ProgressDialogListener(this),
            isSample,
            isPremium
        )
        progressDialog!!.show()
    }

    /**
     * Needs a Wi-Fi or cellular transport; other transports count as offline and show the
     * must_connect toast. The bitmap is decoded only to check the file is a readable image, then
     * recycled, since the upload reads selectedPath.
     */
    fun processImage() {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities =
            if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        val isConnected = capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        if (isConnected) {
            // get bitmap
            val bitmap = AppUtils.decodeBitmap(File(selectedPath))
            if (bitmap != null) {
                val currentStyle = style!!
                if (BillingManager.getInstance().isPurchased) {
                    requestApi(currentStyle, EnhanceResultListener(this, currentStyle))
                } else {
                    AppOpenManager.e().r = true
                    AppFlags.isDialogOpen = false
                    showRewardAd()
                    requestApi(currentStyle, EnhanceResultListener(this, currentStyle))
                }
                bitmap.recycle()
            } else {
                Toast.makeText(this, getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(this, getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Routes the enhance action. Sample photos open a bundled result file, and non-sample photos
     * go to a direct upload, processImage or the progress dialog. The animation style always goes
     * through the progress dialog, with sample or premium set as appropriate.
     */
    fun onEnhanceClick() {
        val style3 = EnhanceVersion.ENHANCE_ART_V1
        val style4 = EnhanceVersion.ENHANCE_ART_V4
        if (style != EnhanceVersion.ENHANCE_ANIM) {
            if (isSampleSelected) {
                val path = selectedPath
                var sampleFileName = FileNameUtils.getFileName(selectedPath)
                // Takes the digits right before ".jpg". For "sample_12.jpg" and a style code "v7",
                // this gives "FILE_SAMPLE_V2_V7_12.jpg" under filesDir/Sample Files. With no
                // digits the name ends in "_.jpg".
                val pattern: Pattern = Pattern.compile("(\\d+)\\.jpg\$")
                val matcher: Matcher = pattern.matcher(sampleFileName)

                var numberStr = ""
                if (matcher.find()) {
                    numberStr = matcher.group(1)
                }

                sampleFileName = "FILE_SAMPLE_V2_" + style!!.code
                    .uppercase().trim() + "_$numberStr.jpg"

                val absolutePath: String = filesDir.absolutePath
                val result = File(absolutePath, "Sample Files/$sampleFileName").absolutePath

                ActivityResult.start(this, path, result, style.toString(), isSampleSelected)
                resetState()
            } else {
                // Outside the special version, some styles are sent straight to requestApi without
                // an ad or dialog. The special version skips this and goes straight to the
                // purchase check below.
                if (!AppPreferences.getInstance().getBoolean("is_special_version", false)) {
                    val proCl = com.facebook.internal.e_2.d_3
                    // Together with the inner test, this sends to requestApi only two cases. One
                    // is ENHANCE_BASE. The other is ART_V4 or ART_V1 with its free flag and
                    // free_no_ads_art1_paint1 both true, while k() is below j() for ART_V4 or g()
                    // is below f() for ART_V1. For example, ART_V4 with both flags on and k()
                    // below j() uploads directly; with k() at or above j() it reaches the purchase
                    // check.
                    if ((proCl.k() < proCl.j() || style != style4
                                || !AppPreferences.getInstance().getBoolean("free_enhance_paint_v1", false)
                                || AppPreferences.getInstance().getBoolean("free_no_ads_art1_paint1", true))
                        && (proCl.g() < proCl.f() || style != style3
                                || !AppPreferences.getInstance().getBoolean("free_enhance_art_v1", false)
                                || AppPreferences.getInstance().getBoolean("free_no_ads_art1_paint1", true))
                    ) {
                        if (style != EnhanceVersion.ENHANCE_BASE
                            && (proCl.k() >= proCl.j() || style != style4
                                    || !AppPreferences.getInstance().getBoolean("free_enhance_paint_v1", false)
                                    || !AppPreferences.getInstance().getBoolean("free_no_ads_art1_paint1", true))
                            && (proCl.g() >= proCl.f() || style != style3
                                    || !AppPreferences.getInstance().getBoolean("free_enhance_art_v1", false)
                                    || !AppPreferences.getInstance().getBoolean("free_no_ads_art1_paint1", true))
                        ) {
                            if (BillingManager.getInstance().isPurchased) {
                                processImage()
                                return
                            }
                            showProgressDialog()
                            return
                        }
                        // Direct upload with no ad and no progress dialog; the listener still
                        // leads to onRewardResult.
                        requestApi(style!!, EnhanceResultListener(this, style!!))
                        return
                    }
                }
                if (BillingManager.getInstance().isPurchased) {
                    processImage()
                } else {
                    showProgressDialog()
                }
            }
        } else {
            if (isSampleSelected) {
                showProgressDialog(isSample = true)
            } else {
                if (BillingManager.getInstance().isPurchased) {
                    showProgressDialog(isPremium = true)
                } else {
                    showProgressDialog()
                }
            }
        }
    }

    /**
     * Hides the style panel and clears the chosen style. It then redraws the previously
     * highlighted style row and clears its highlight.
     */
    fun resetState() {
        AppUtils.hide(binding.viewFullStyle)
        style = null
        binding.doneStyle.isEnabled = false
        styleAdapter?.let {
            it.notifyItemChanged(it.selectedPosition)
            it.selectedPosition = RecyclerView.NO_POSITION
            it.notifyItemChanged(RecyclerView.NO_POSITION)
        }
    }

    /**
     * Sets rewardStatus to 0 and shows the reward ad stored for rewardAdId. Three callbacks (a, c,
     * i) each set rewardStatus to 1, call onRewardResult and release the ad.
     */
    fun showRewardAd() {
        rewardStatus = 0
        AppOpenManager.e().r = false
        AppFlags.isDialogOpen = true
        // When no ad is stored for rewardAdId, or isReady() returns false, the else branch settles the
        // reward at once so the enhancement is not held up.
        if (RewardAdHelper.getRewardAd(rewardAdId) != null && RewardAdHelper.getRewardAd(rewardAdId)!!.isReady()) {
            g.l_2.c().b(
                this@MainActivityOp3,
                RewardAdHelper.getRewardAd(rewardAdId),
                object : g.s_2() {
                    override fun a() {
                        // This guard makes a() do nothing once rewardStatus is 1, so a settle
                        // already done by c() or i() is not repeated.
                        if (rewardStatus != 1) {
                            Log.i(tag, "reward enhance: onAdClosed")
                            AppOpenManager.e().r = false
                            rewardStatus = 1
                            AppFlags.isDialogOpen = false
                            onRewardResult()
                            RewardAdHelper.releaseRewardAd(rewardAdId)
                        }
                    }

                    override fun c() {
                        Log.e(tag, "reward enhance: onAdFailedToShow")
                        AppOpenManager.e().r = false
                        rewardStatus = 1
                        AppFlags.isDialogOpen = false
                        onRewardResult()
                        RewardAdHelper.releaseRewardAd(rewardAdId)
                    }

                    override fun i() {
                        Log.i(tag, "reward enhance: onNextAction")
                        AppOpenManager.e().r = false
                        rewardStatus = 1
                        AppFlags.isDialogOpen = false
                        onRewardResult()
                        RewardAdHelper.releaseRewardAd(rewardAdId)
                        Log.e(
                            tag,
                            "showAdsReward  : onNextAction: ---> rewardedAd: ${f.f_2.d().p}"
                        )
                    }

                    // j() changes no reward state; the result waits for one of the settling
                    // callbacks.
                    override fun j(rewardItem: h.e_2?) {
                        Log.i(tag, "reward enhance: onUserEarnedReward")
                        AppOpenManager.e().r = false
                        AppFlags.isDialogOpen = true
                    }
                })
        } else {
            rewardStatus = 1
            AppFlags.isDialogOpen = false
            onRewardResult()
            RewardAdHelper.releaseRewardAd(rewardAdId)
        }
    }

    /**
     * Path of the enhanced file; it must be non-empty when onRewardResult opens the result, and is
     * cleared afterwards.
     */
    var resultPath: String = ""
    /**
     * Stays -1 until set to 1; nothing in this class sets it to 1. onRewardResult only opens a
     * result once it is 1, then resets it to -1.
     */
    var uploadStatus = -1
    /**
     * Decides whether the reward condition is met and opens the result when the upload is also
     * done. Free-quota styles count as rewarded. For example, ART_V1 with 4 of 5 free uses spent
     * and both flags on sets rewardStatus to 1 with no ad watched.
     */
    fun onRewardResult() {
        val style3 = EnhanceVersion.ENHANCE_ART_V1
        val style4 = EnhanceVersion.ENHANCE_ART_V4
        if (style != EnhanceVersion.ENHANCE_ANIM) {
            // In the special version, a purchase also sets rewardStatus to 1. ENHANCE_BASE is not
            // free here, unlike in the branch below.
            if (AppPreferences.getInstance().getBoolean("is_special_version", false)) {
                if (BillingManager.getInstance().isPurchased) {
                    rewardStatus = 1
                }

                if ((AppPreferences.getInstance().getLong("API_ART_4_FREE_NUMBER_USED", 0) < AppPreferences.getInstance().getLong(
                        "API_ART_4_FREE_NUMBER_TOTAL", 3
                    ) && style == style4 && AppPreferences.getInstance().getBoolean("free_enhance_paint_v1", false) && AppPreferences.getInstance()
                        .getBoolean("free_no_ads_art1_paint1", true)) || (AppPreferences.getInstance().getLong(
                        "API_ART_1_FREE_NUMBER_USED", 0
                    ) < AppPreferences.getInstance().getLong(
                        "API_ART_1_FREE_NUMBER_TOTAL", 5
                    ) && style == style3 && AppPreferences.getInstance().getBoolean(
                        "free_enhance_art_v1", false
                    ) && AppPreferences.getInstance().getBoolean("free_no_ads_art1_paint1", true))
                ) {
                    rewardStatus = 1
                }
            } else {
                // Outside the special version, ENHANCE_BASE always counts as rewarded. The ART_V4
                // and ART_V1 quotas default to 3 and 5 free uses when unset.
                if (style == EnhanceVersion.ENHANCE_BASE || (AppPreferences.getInstance().getLong(
                        "API_ART_4_FREE_NUMBER_USED", 0
                    ) < AppPreferences.getInstance().getLong(
                        "API_ART_4_FREE_NUMBER_TOTAL", 3
                    ) && style == style4 && AppPreferences.getInstance().getBoolean("free_enhance_paint_v1", false) && AppPreferences.getInstance()
                        .getBoolean("free_no_ads_art1_paint1", true)) || (AppPreferences.getInstance().getLong(
                        "API_ART_1_FREE_NUMBER_USED", 0
                    ) < AppPreferences.getInstance().getLong(
                        "API_ART_1_FREE_NUMBER_TOTAL", 5
                    ) && style == style3 && AppPreferences.getInstance().getBoolean(
                        "free_enhance_art_v1", false
                    ) && AppPreferences.getInstance().getBoolean("free_no_ads_art1_paint1", true))
                ) {
                    rewardStatus = 1
                }
            }
            Log.i(tag, "isShowingRewardAds: $rewardStatus, isUploadingToServer: $uploadStatus")

            // Both halves must be done: the upload (uploadStatus 1) and either the reward or a
            // purchase. If the upload finishes first, a later reward call reaches this line again.
            if (uploadStatus == 1 && (rewardStatus == 1 || BillingManager.getInstance().isPurchased)) {
                if (resultPath == "") {
                    Toast.makeText(
                        this@MainActivityOp3, "result file is not found", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (!(isFinishing || isDestroyed)) {
                        AppOpenManager.e().r = true
                        AppFlags.isDialogOpen = false
                        if (!isDestroyed && !isFinishing) {
                            ActivityResult.start(
                                this@MainActivityOp3,
                                selectedPath,
                                resultPath,
                                style.toString(),
                                isSampleSelected
                            )
                        }
                        // After the result opens, the path is cleared and the selection reset, so
                        // a second call cannot reopen the same result.
                        resultPath = ""
                        com.facebook.internal.e_2.d_3.v(style!!)
                        clearSelection()
                    }
                    // Both states return to idle even when the activity was finishing and nothing
                    // opened.
                    rewardStatus = -1
                    uploadStatus = -1
                }
            }
        } else {
            // With no animation version chosen, nothing happens and rewardStatus keeps its value.
            if (animationVersion == null) return
            if (!(isFinishing || isDestroyed)) {
                AppOpenManager.e().r = true
                AppFlags.isDialogOpen = false
                val intent = Intent(this, AnimationMakerActivity::class.java)
                intent.putExtra("PATH_IMAGE", selectedPath)
                intent.putExtra("VERSION_ANIMATION", animationVersion.toString())
                startActivity(intent)
                com.facebook.internal.e_2.d_3.v(style!!)
                clearSelection()
            }
            rewardStatus = -1
        }
    }

    /**
     * Registered in onResume and unregistered in onPause; its callbacks only log or do nothing.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Nothing is done when a network becomes available
        }

        override fun onLost(network: Network) {
            Log.d(tag, "-> onNetworkLost ")
        }
    }

    /**
     * Logs two analytics events whose names include the version, builds the request for that
     * version, and uploads selectedPath. The outcome goes to listener.
     */
    fun requestApi(version: EnhanceVersion, listener: EnhanceUploader.Listener) {
        com.facebook.appevents.i_2.b = FirebaseAnalytics.getInstance(this)
        com.facebook.appevents.i_2.b?.logEvent("IN_MAIN_CALL_API_VERSION_$version", null)
        com.facebook.appevents.i_2.b = FirebaseAnalytics.getInstance(this)
        com.facebook.appevents.i_2.b?.logEvent("NEW_HOME_CALL_$version", null)
        val styleApi = EnhanceRequestBuilder(this, version).build()
        val requestApi = EnhanceUploader(
            this,
            styleApi, listener
        )
        requestApi.upload(selectedPath)
    }


    /** Newest-face scans need the photo permission. */
    fun canScan(): Boolean = hasStoragePermission()

    /** Markers the callbacks read (MultiCallback, RoomCrashShieldDispatcher). */
    object MainActivityOp3LogTag {
        const val DEFAULT_FLAG = 0
        const val `$stable` = 0
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
