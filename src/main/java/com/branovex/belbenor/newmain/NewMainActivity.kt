/*
 * Builds the home screen: a feature carousel, a before/after slide list and, once camera and
 * storage permissions are held, a row of the newest gallery photos. Purchase state from
 * AppPurchaseManager runs through every step. It hides the ad container, shimmer and premium
 * button, and it decides whether an interstitial is loaded into AbTestSettings in onCreate.
 * openFeatureWithAd can show that interstitial before ChoosePhotoActivity opens. onStop and
 * onResume hand an app-open flag back and forth through skipAdOnResume. Back presses lead to a
 * confirm dialog, a rating dialog or an immediate exit, chosen by RateManager and RemoteConfig;
 * exiting either finishes the task or relaunches this activity in a cleared task.
 */
package com.branovex.belbenor.newmain

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callbacks.AdActionCallback
import ui.adapter.FaceAdapter
import ui.adapter.FeatureFocusAdapter
import ui.adapter.SlideAdapter
import app.ads.AdManager
import app.ads.AdsState
import app.belbenor.listeners.BaseActivity
import com.ads.control.admob.AppOpenManager
import com.devcraft.aiphotoeditor.R
import com.branovex.belbenor.ChoosePhotoActivity
import com.branovex.belbenor.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.leochuan.CarouselLayoutManager
import com.leochuan.ViewPagerLayoutManager
import app.dialog.MessageDialogBuilder
import event.EventBus
import billing.PurchaseResult
import java.io.File
import app.main.callbacks.ChoosePhotoClickListener
import app.main.callbacks.PremiumClickListener
import app.main.callbacks.PurchaseListener
import app.main.callbacks.RatingCallback
import app.main.callbacks.SettingsClickListener
import model.FaceItem
import model.FeatureItem
import progress.ProgressHelper
import app.purchase.AppPurchaseManager
import ratedialog.RateDialog
import rate.RateManager
import snap.CarouselSnapHelper
import app.config.AbTestSettings
import config.RemoteConfig

class NewMainActivity : BaseActivity(), FaceAdapter.ItemClickListener,
    FeatureFocusAdapter.FeatureListener, SlideAdapter.SlideListener {
    /**
     * Set in onStop while an ad is on screen, and before leaving for app settings from the
     * permission dialog; onResume reads it to turn AppOpenManager.e().r back on, then clears it.
     */
    @JvmField var skipAdOnResume = false
    /**
     * Written by the exitRestartState observer set up in onBackPressed; when true, exiting
     * relaunches this activity in a cleared task with EXIT=true instead of finishing the task.
     */
    @JvmField var restartOnExit = false
    @JvmField var reviewManager: review.ReviewFactory.Client? = null


    //UI
    lateinit var adsContainer:FrameLayout
    lateinit var photoRecycler :RecyclerView
    lateinit var featureRecycler:RecyclerView
    lateinit var beforeAfterRecycler: RecyclerView
    lateinit var optionImage:ImageView
    lateinit var premiumImage:ImageView
    lateinit var features:ArrayList<FeatureItem>
    lateinit var beforeAfterItems:ArrayList<FeatureItem>
    /**
     * Recreated by fillPhotoRow and filled by getImgFromAlbum with at most nine entries.
     */
    lateinit var photoItems:ArrayList<FaceItem>
    lateinit var carouselManager:CarouselLayoutManager
    lateinit var featureAdapter: FeatureFocusAdapter
    lateinit var photoAdapter: FaceAdapter
    /**
     * Session counts at which a back press shows the rating dialog; onCreate parses them from the
     * list_rate_exit_app remote value, and onBackPressed reads them.
     */
    lateinit var rateExitSessions: ArrayList<Int>
    lateinit var viewAllButton: LinearLayout
    lateinit var shimmerLoading: LinearLayout
    var progressHelper: ProgressHelper? = null
    companion object {
        const val NO_FLAG = 0
    }


    override fun onItemClick(face: FaceItem, pos: Int) {


    }
    /**
     * openFeatureWithAd always ends up here, straight away or after the interstitial; the
     * FeatureItem travels as the "feature" extra and the result returns under request code 8.
     */
    fun openChoosePhoto(feature: FeatureItem) {
        val intent = Intent(this, ChoosePhotoActivity::class.java)
        intent.putExtra("feature", feature)
        startActivityForResult(intent, 8)
    }
    /**
     * super is never called, so default back handling does not run; every path either shows a
     * dialog or leaves through the restart-or-finish step.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // The exit buttons below read restartOnExit only when pressed, so they use whatever value
        // the observer has written by then.
        AbTestSettings.getInstance().exitRestartState.observe(this){
           restartOnExit=it
            Log.e("onChanged", "onChanged: $restartOnExit" )
        }


        // Three cases: rating not allowed gives the confirm dialog; rating allowed with
        // show_rate_exit_app true (its default) gives the rating dialog or an immediate exit;
        // rating allowed with the flag false gives the same confirm dialog.
        if (!RateManager.getInstance(this).canShowRate()) {
            val builder = MessageDialogBuilder(this)
            builder.setMessage(getString(R.string.confirm_exit_app))
            builder.buttonCount = 2


            builder.setPositiveButton(
                R.string.ok
            ) {
                // CLEAR_TASK only takes effect together with NEW_TASK; together they empty the
                // current task so the relaunched activity is its only entry.
                if(restartOnExit){
                    val newIntent = Intent(applicationContext, NewMainActivity::class.java)
                            .putExtra("EXIT", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(newIntent)
                }else{
                    finishAndRemoveTask()
                }
            }
            builder.create().show()


        } else if (RemoteConfig.getInstance()
                        .getBoolean("show_rate_exit_app", true)
        ) {
            val sessionCount = RateManager.getInstance(this).getSessionCount()
            Log.e("showDialogRate", "showDialogRate: $sessionCount")
            // With the default list 1,2,3,4,6,8,10, a session count of 4 shows RateDialog, while 5
            // skips every dialog and exits at once.
            val showDialogExit = rateExitSessions.contains(sessionCount)
            if (showDialogExit) {
                RateDialog.show(this, RatingCallback(this))
            } else {
                if(restartOnExit){
                    val newIntent = Intent(applicationContext, NewMainActivity::class.java)
                            .putExtra("EXIT", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(newIntent)
                }else{
                    finishAndRemoveTask()
                }
            }
        } else {
            val builder = MessageDialogBuilder(this)
            builder.setMessage(getString(R.string.confirm_exit_app))
            builder.buttonCount = 2

            builder.setPositiveButton(
                R.string.ok
            ) {
                if(restartOnExit){
                    val newIntent = Intent(applicationContext, NewMainActivity::class.java)
                            .putExtra("EXIT", true)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(newIntent)
                }else{
                    finishAndRemoveTask()
                }
            }

            builder.create().show()
        }
    }





    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RemoteConfig.getInstance().getInt("home_146_200", 203)
        rateExitSessions = ArrayList()
        // The default "1,2,3,4,6,8,10" parses to [1, 2, 3, 4, 6, 8, 10]; empty pieces from ",," or
        // a trailing comma are skipped. Each other piece must be a bare integer, since toInt is
        // applied without trimming.
        val configRate = RemoteConfig.getInstance()
                .getValue("list_rate_exit_app", "1,2,3,4,6,8,10")

        val arrRate = configRate.split(",".toRegex()).toTypedArray()
        for (i in arrRate.indices) {
            if (arrRate[i] != "") {
                rateExitSessions.add(arrRate[i].toInt())
            }
        }
        Log.e("AppPurchase", "onCreate: ${AppPurchaseManager.getInstance().purchased}", )
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_new_main)
        shimmerLoading = findViewById(R.id.shimmer_loading)
        adsContainer = findViewById(R.id.fr_ads)
        featureRecycler = findViewById(R.id.lv_features)
        beforeAfterRecycler=findViewById(R.id.ll_before_after)
        optionImage = findViewById(R.id.img_option)
        premiumImage = findViewById(R.id.img_premium)
        viewAllButton = findViewById(R.id.btn_viewAll)
        val startOption1: RelativeLayout = findViewById(R.id.btn_start_option1)
        val startOption2: RelativeLayout = findViewById(R.id.btn_start_option2)
        val option3: FloatingActionButton = findViewById(R.id.btn_option3)
        val purchase:LinearLayout=findViewById(R.id.ll_purchase)
        // Purchased users get neither the shimmer placeholder nor the banner container.
        if (AppPurchaseManager.getInstance().purchased) {

            shimmerLoading.visibility = View.GONE
            adsContainer.visibility = View.GONE
        }
        // Counts as online only with a cellular or Wi-Fi transport; no active network, missing
        // capabilities or only other transports such as ethernet count as offline, and the shimmer
        // is hidden.
        val cm =
                getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val defaultNetwork = cm.activeNetwork
        var isOnline = false

        if (defaultNetwork != null) {
            val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(defaultNetwork)
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    isOnline = true
                }
            }
        }
        if (!isOnline) {
            shimmerLoading.visibility = View.GONE
        }
        features=ArrayList()
        features = ArrayList()
        // Converts 200dp to pixels rounded to nearest: density 2.0 gives 400.5, truncated to 400;
        // density 2.625 gives 525.5, truncated to 525.
        carouselManager = CarouselLayoutManager(this, (200 * resources.displayMetrics.density + 0.5f).toInt())
        featureAdapter = FeatureFocusAdapter(layoutInflater)
        featureRecycler.adapter = featureAdapter
        featureRecycler.layoutManager = carouselManager
        featureAdapter.features = features
        featureAdapter.listener = this

        featureRecycler.scrollToPosition(0)
        // Carousel settings: flag p switched on, minimum item scale 0.7
        carouselManager.assertNotInLayoutOrScroll(null)
        if (true != carouselManager.p) {
            carouselManager.p = true
            carouselManager.requestLayout()
        }
        carouselManager.assertNotInLayoutOrScroll(null)
        if (carouselManager.y != 0.7f) {
            carouselManager.y = 0.7f
        }

        // Attach the snap helper so the carousel settles on one item
        val snapHelper = CarouselSnapHelper()
        // The helper is rewired only when it is not already on featureRecycler; any earlier
        // RecyclerView loses its scroll listener and fling listener first.
        val attachedRecycler = snapHelper.recyclerView
        if (attachedRecycler !== featureRecycler) {
            if (attachedRecycler != null) {
                attachedRecycler.removeOnScrollListener(snapHelper.scrollListener)
                snapHelper.recyclerView.onFlingListener = null
            }
            snapHelper.recyclerView = featureRecycler
            val layoutManager = featureRecycler.layoutManager
            // The listeners, scroller and initial snapToCenter are installed only for a
            // ViewPagerLayoutManager; a RecyclerView that already has a fling listener makes this
            // throw.
            if (layoutManager is ViewPagerLayoutManager) {
                if (snapHelper.recyclerView.onFlingListener != null) {
                    throw IllegalStateException("An instance of OnFlingListener already set.")
                }
                snapHelper.recyclerView.addOnScrollListener(snapHelper.scrollListener)
                snapHelper.recyclerView.onFlingListener = snapHelper
                snapHelper.scroller = Scroller(snapHelper.recyclerView.context, DecelerateInterpolator())
                snapHelper.snapToCenter(layoutManager)
            }
        }

        beforeAfterItems= ArrayList()
        beforeAfterItems= ArrayList()
        Log.e(
            "initRecycleFeature",
            "initRecycleFeature: " + beforeAfterItems.size
        )
        val slideAdapter = SlideAdapter(layoutInflater)

        slideAdapter.features = beforeAfterItems
        slideAdapter.listener = this

        beforeAfterRecycler.adapter=slideAdapter

        viewAllButton.setOnClickListener(
                ChoosePhotoClickListener(this)
        )
        premiumImage.setVisibility(if (AppPurchaseManager.getInstance().purchased) View.GONE else View.VISIBLE)
        premiumImage.setOnClickListener(PremiumClickListener(this))
        optionImage.setOnClickListener(SettingsClickListener(this))

        // Purchase events from the shared manager reach this activity through PurchaseListener.
        AppPurchaseManager.getInstance().purchaseListener = PurchaseListener(this)

        // Camera and storage permissions are requested up front only for purchased users, whose
        // photo list fills at once when they are already held. Others reach the picker through
        // openFeatureWithAd.
        if (AppPurchaseManager.getInstance().purchased) {
            if (!hasCameraPermissions()) {
                requestPermissions()
            } else {
                fillPhotoRow()
            }
        }

        // Loads only for non-purchased users with no cached ad; the loaded ad is kept in
        // AbTestSettings, where openFeatureWithAd looks for it.
        if (!AppPurchaseManager.getInstance().purchased && AbTestSettings.getInstance().interstitialAd == null) {
            AdManager.getInstance()
                    .loadInterstitial(
                            this,
                            "",
                            object : AdActionCallback() {
                                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                                    AbTestSettings.getInstance().interstitialAd = interstitialAd
                                }
                            })
        }
        // A PurchaseResult with purchased true hides the ad container and premium button; a false
        // result changes nothing. The subscription goes into disposables, which comes from
        // BaseActivity.
        val purchaseObserver = ng.c_2<PurchaseResult>(
                {
                    if (it.purchased) {
                        adsContainer.visibility = View.GONE
                        premiumImage.visibility = View.GONE
                    }
                }, mg.a_2.d
        )
        EventBus.listen(PurchaseResult::class.java).subscribe(purchaseObserver)
        disposables.add(purchaseObserver)

    }
    override fun onResume() {
        super.onResume()
        Log.i(NewMainActivity::class.java.name, "onResume")
        // Example: an ad was on screen at onStop, so skipAdOnResume is true; once
        // SplashActivity.destroyed is true, the next resume sets the flag back even if
        // AdsState.isAdShowing is still true.
        if ((skipAdOnResume || !AdsState.isAdShowing) && SplashActivity.destroyed) {
            AppOpenManager.e().r = true
            skipAdOnResume = false
        }
        // Checked on every resume so a purchase made on another screen hides the banner here too.
        if (AppPurchaseManager.getInstance().purchased) {
            adsContainer.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        Log.i(NewMainActivity::class.java.name, "onPause")
    }



    override fun onStop() {
        super.onStop()
        Log.i(NewMainActivity::class.java.name, "onStop")
        // Pairs with onResume: turning the flag off here is undone there through skipAdOnResume.
        if (AdsState.isAdShowing) {
            AppOpenManager.e().r = false
            skipAdOnResume = true
        }

    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Checked in order: no permissions, no cached ad, offline or purchased each open the picker
     * without an ad; otherwise the interstitial shows and the picker opens after it is dismissed
     * or fails.
     */
    fun openFeatureWithAd(feature: FeatureItem) {
        if (!hasCameraPermissions()) {
            openChoosePhoto(feature)
            return
        }
        if (AbTestSettings.getInstance().interstitialAd != null) {
            val cm =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val defaultNetwork = cm.activeNetwork
            var isOnline = false

            if (defaultNetwork != null) {
                val capabilities: NetworkCapabilities? = cm.getNetworkCapabilities(defaultNetwork)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        isOnline = true
                    }
                }
            }
            if (!isOnline) {
                openChoosePhoto(feature)
                return
            } else if (AppPurchaseManager.getInstance().purchased) {
                openChoosePhoto(feature)
                return
            }
            val owner = this
            AdManager.getInstance()
                    .showInterstitial(
                            owner,
                            AbTestSettings.getInstance().interstitialAd,
                            object : AdActionCallback() {
                                // The used ad is cleared and a replacement load starts before the
                                // picker opens, so the next feature tap can show one again.
                                override fun onAdDismissed() {
                                    AbTestSettings.getInstance().interstitialAd = null
                                    if (AbTestSettings.getInstance().interstitialAd == null) {
                                        AdManager.getInstance()
                                                .loadInterstitial(
                                                        owner,
                                                        "",
                                                        object : AdActionCallback() {
                                                            override fun onAdDismissed() {}

                                                            override fun onAdLoaded(
                                                                    interstitialAd: InterstitialAd
                                                            ) {
                                                                AbTestSettings.getInstance()
                                                                        .interstitialAd = interstitialAd
                                                            }
                                                        })
                                    }
                                    openChoosePhoto(feature)
                                }

                                // Load or show failures still open the picker, so the tap is never
                                // lost.
                                override fun onAdFailedToLoad(adError: LoadAdError?) {
                                    openChoosePhoto(feature)
                                }

                                override fun onAdFailedToShow(adError: AdError?) {
                                    openChoosePhoto(feature)
                                }
                            })
        } else {
            openChoosePhoto(feature)
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray

    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Index 0 is read as storage and index 1 as camera, so the request for code 11 must list
        // them in that order; fewer than two results leave the screen unchanged.
        if (requestCode == 11) {

            if (grantResults.size >= 2) {

                val isReadStoragePermissionGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val isCameraPermissionGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED

                if (isReadStoragePermissionGranted && isCameraPermissionGranted) {
                    // The photo list is built only once both permissions are granted.
                    fillPhotoRow()
                    Log.e("modeClick", "onRequestPermissionsResult: "+0 )

                } else {
                    // A denial of either permission opens a full-screen, immersive dialog that
                    // cannot be dismissed by touching outside; Cancel only closes it.
                    val dialog = Dialog(this, R.style.CustomBottomSheetDialogTheme)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(R.layout.dialog_permission)
                    dialog.window!!.decorView.systemUiVisibility = (
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    // Set the content to appear under the system bars so that the
                                    // content doesn't resize when the system bars hide and show.
                                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    // Hide the nav bar and status bar
                                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                            )
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener { dialog.dismiss() }
                    dialog.findViewById<TextView>(R.id.tvDiscard).setOnClickListener(
                            object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // The flag is turned off and skipAdOnResume set before leaving
                                    // for the app details screen, so onResume turns the flag back
                                    // on after the return.
                                    AppOpenManager.e().r = false
                                    val intent: Intent =
                                            Intent(
                                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                                            )
                                    intent.data =
                                            Uri.fromParts("package", packageName, null)
                                    startActivity(intent)
                                    skipAdOnResume = true
                                    dialog.dismiss()
                                }
                            })


                }
            }
        }


    }




    /** Builds the photo row; photoItems is recreated so repeated grants do not append duplicates. */
    private fun fillPhotoRow() {
        // photoRecycler is assigned only here, so it stays uninitialized until permissions are
        // held.
        photoRecycler = findViewById(R.id.listViewPhoto)
        photoItems = ArrayList()
        getImgFromAlbum()
    }

    /**
     * Queries MediaStore images by DATE_TAKEN ascending, walks the cursor backwards so the newest
     * come first, prepends a camera entry and binds the first nine items to a new FaceAdapter.
     */
    private fun getImgFromAlbum() {

        // Columns: bucket id, bucket name, file path, date taken
        val projection = arrayOf(
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_TAKEN
                )


        val alreadyChosen: MutableSet<Long> = HashSet()
        val selectedImages: MutableList<FaceItem> = ArrayList()
        for (i in selectedImages.indices) {
            val imgDef = selectedImages[i]
            if (File(imgDef.path).exists() && imgDef.isSelected) {
                alreadyChosen.add(imgDef.id)
            }
        }

        // managedQuery hands the cursor to the activity to manage, so it is not closed here.
        val cursor = managedQuery(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null, null,
                        MediaStore.Images.Media.DATE_TAKEN + " ASC"
                )
        val imageDefs: MutableList<FaceItem> = ArrayList(cursor.count)
        run loadImages@{
            // Walk the images from newest to oldest
            if (cursor.moveToLast()) {
                do {
                    // Thread.interrupted also clears the flag; return@loadImages leaves the whole
                    // run block, skipping the list assembly below, so selectedImages stays empty
                    // and the row gets no items.
                    if (Thread.interrupted()) {
                        return@loadImages
                    }

                    // define the albumId
                    val bucketId = cursor.getLong(cursor.getColumnIndex(projection[0]))

                    // define the name of an album
                    val bucketDisplayName =
                            cursor.getString(cursor.getColumnIndex(projection[1]))

                    //get the path in string
                    val filePath = cursor.getString(cursor.getColumnIndex(projection[2]))

                    val isAlreadyChosen = alreadyChosen.contains(bucketId)
                    // Only paths that pass this check become FaceItems; the rest are dropped.
                    if (android.support.v4.media.e_2.o(filePath)) {
                        imageDefs.add(
                                FaceItem(
                                        bucketId,
                                        bucketDisplayName,
                                        filePath,
                                        isAlreadyChosen
                                )
                        )
                    }
                } while (cursor.moveToPrevious())
            }
            selectedImages.clear()
            // Entry 0 is a placeholder with id 0, the name "camera" and an empty path, so it
            // always leads the row.
            selectedImages.add(FaceItem(0, "camera", "", false))
            selectedImages.addAll(imageDefs)
            Log.i("MediaContentUtils", "getImgFromAlbum: ${selectedImages.size}")
            for (i in selectedImages.indices) {
                Log.i("MediaContentUtils", "getImgFromAlbum: ${selectedImages[i].path}")

            }
        }

        // Caps the row at nine: 20 gallery images give the camera entry plus the 8 newest, while 3
        // images give 4 items.
        for (i in 0 until minOf(selectedImages.size, 9)) {
            photoItems.add(selectedImages[i])
        }
        // A fresh adapter is built on each call and replaces the previous one on photoRecycler.
        photoAdapter = FaceAdapter(layoutInflater)
        photoAdapter.setItems(photoItems)
        photoAdapter.listener = this
        photoRecycler.adapter = photoAdapter

    }
}
