/*
 * Lists the user's photos for one enhancement style and runs the flow from pick to upload, ad and
 * result. setupViews reads the style from the arguments and fills the adapter, either from saved
 * faces plus a live face scan or from a media scan. It wires each pick to checkAndEnhance, which
 * opens the upload view and, for non-buyers, also starts the reward ad step. openResultScreen
 * launches the result only when both resultState and adState are 1, so whichever of the upload and
 * the ad step finishes second triggers the launch. onResume rewrites the is_special_version flag
 * that setupViews and openResultScreen read.
 */
package app.handler

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.findNavController

import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.dao.AppDatabase
import com.zenrarix.Intro.view.AibiActivity
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.zenrarix.Intro.view.IntroView
import com.devcraft.aiphotoeditor.R
import com.devcraft.aiphotoeditor.databinding.FragmentHomeLandingBinding
import com.google.firebase.analytics.FirebaseAnalytics

import enhance.EnhanceVersion
import enhance.ApiParamBuilder
import app.model.AnimationMode
import enhance.model.LandingStyle

import app.activity.callback.PhotoSource
import app.ads.callback.AdCallback
import reward.EarnedReward as AdEvent
import app.ads.AdsState
import app.ads4.AdIdProvider
import app.analytics.StyleCatalog
import event.EventBus
import app.billing.BillingEvent
import app.common.BaseBindingFragment
import config.RemoteConfig
import app.dialog2.PhotoEnhanceDialog
import app.facescan.FaceScanner
import event.FaceDetectedEvent
import logging.AppLog
import app.purchase.AppPurchaseManager
import ads.AdRewardManager
import reward.RewardAdConfig
import app.tracking.AdTracker
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import media.scan.MediaScanner
import model.FaceItem
import ui.adapter.FaceAdapter

import java.io.File

import java.util.ArrayList

class HomeLandingFragment : BaseBindingFragment<FragmentHomeLandingBinding>() {

    companion object {
        const val ZERO = 0
    }

    /**
     * Set once the face scan and its event subscription start, so a repeated setupViews on this
     * instance does not subscribe twice.
     */
    var isFaceLoadStarted = false

    /**
     * The list the adapter shows. setPhotos replaces it under a lock, and addFaces reads it to
     * drop paths that are already listed.
     */
    val photos: ArrayList<FaceItem> = ArrayList()
    /**
     * Each pick appends the chosen item. A retry after the style changed appends an item with id
     * -1 for the same path.
     */
    val selectedPhotos: ArrayList<FaceItem> = ArrayList()
    @JvmField val allPhotos: ArrayList<FaceItem> = ArrayList()
    lateinit var choosePhotoAdapter: FaceAdapter

    /**
     * Read only by openResultScreen's ENHANCE_ANIM branch, which launches nothing while this is
     * null.
     */
    @JvmField var animationItem: AnimationMode? = null

    /**
     * At most one dialog is kept, because showEnhanceDialog dismisses a showing one before it
     * creates the next.
     */
    @JvmField var loadingDialog: PhotoEnhanceDialog? = null

    @JvmField var lastActionTime: Long = ZERO.toLong()

    /**
     * Replaced from the arguments in setupViews. It decides the adapter setup, the API parameters,
     * the free-use rules and which screen openResultScreen launches.
     */
    @JvmField var enhanceType = EnhanceVersion.ENHANCE_BASE

    @JvmField var photoSource = PhotoSource.ALL_PHOTO
    /**
     * Empty until an upload finishes; openResultScreen clears it again after launching the result.
     */
    var resultPath = ""
    @JvmField var imagePath = ""
    /**
     * Every loadPhotos call sets this, and only the enhance dialog's back action clears it. While
     * it is true, setupViews skips the face scan.
     */
    @JvmField var isProcessing = false
    @JvmField var isSample = false
    /**
     * -1 means no upload result yet and 1 means onUploaded stored one; openResultScreen resets it
     * to -1 once it has handled it.
     */
    var resultState = -1
    /**
     * -1 is idle, 0 means the reward ad is pending, and 1 means the ad step is done or may be
     * skipped. The result opens only at 1, unless the user has purchased.
     */
    var adState = -1
    /**
     * The ad unit used to preload, show and reload the reward ad. It is chosen once in setupViews
     * from is_special_version.
     */
    var placementId: String = ""

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentHomeLandingBinding =
        FragmentHomeLandingBinding.inflate(inflater, group, false)

    override fun initListener() {
        bindLifecycle(this)
    }

    override fun setupViews() {
        // Without arguments, enhanceType stays ENHANCE_BASE and the title and pro badge stay as
        // laid out.
        arguments?.let { args ->
            val versionString = args.getString("home_landing_version", "base")
            val current = findLandingConfig(versionString)
            enhanceType = current.version
            binding.tvEnhanceName.text = current.title
            binding.frPro.visibility = if (current.visible) View.VISIBLE else View.GONE
            AppLog.log(this, "initView : versionString: $versionString, $enhanceType , ${findLandingConfig(versionString).version}")
        }

        choosePhotoAdapter = FaceAdapter(layoutInflater)
        // On a first run photos is still empty here; later setup calls hand the adapter the filled
        // list.
        choosePhotoAdapter.setup(requireContext(), photos, enhanceType)
        // The pick goes straight to checkAndEnhance, which reads imagePath, so the path must be
        // stored before that call.
        choosePhotoAdapter.listener = object : FaceAdapter.OnPhotoChooseListener {
            override fun onPhotoChoose(item: FaceItem) {
                selectedPhotos.add(item)
                this@HomeLandingFragment.imagePath = item.path
                this@HomeLandingFragment.checkAndEnhance()
            }
        }

        binding.rclAibi.adapter = choosePhotoAdapter
        binding.rclAibi.setHasFixedSize(true)

        // The loading view stays until a scan returns or fails; both outcomes end in hideLoading.
        binding.frLoading.visibility = View.VISIBLE
        // With the flag on, saved faces from the database are shown first. With it off, every
        // media image is listed, because a limit of -1 means no cap.
        if (RemoteConfig.getInstance().getBoolean("is_list_face_photo", true)) {
            val savedFaces = AppDatabase.getDatabase(requireContext()).faceDao().getAll()
            // An empty table means no faces were saved yet, so a media scan fills the list up to
            // MAX_FACES instead.
            if (savedFaces.isEmpty()) {
                loadPhotos(true, FaceScanner.MAX_FACES, false)
            } else {
                hideLoading()
                photos.clear()
                // Rows whose file no longer exists on storage are deleted from the database
                // instead of being shown.
                for (face in savedFaces) {
                    if (File(face.path).exists()) {
                        photos.add(FaceItem(face.imageId, face.path, face.date))
                    } else {
                        AppDatabase.getDatabase(requireContext()).faceDao().delete(face)
                    }
                }

                photoSource = PhotoSource.FACE_PHOTO
                binding.tvType.text = getString(R.string.face_photo)

                choosePhotoAdapter.setup(requireContext(), photos, enhanceType)
                // The face scan only starts when online, once per instance, and not while a load
                // is marked as processing.
                if (AdTracker.isOnline(requireContext()) && !isFaceLoadStarted && !isProcessing) {
                    isFaceLoadStarted = true
                    // The scan work runs on the io scheduler and its results arrive on the main
                    // thread. A scan error only hides the loading view.
                    disposables.add(
                        FaceScanner.scanRecentFaces(requireContext())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(
                                { faces -> addFaces(faces) },
                                { hideLoading() }
                            )
                    )
                    // The scan returns at once; each face it detects later comes as an event.
                    disposables.add(
                        EventBus.get(FaceDetectedEvent::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { event -> addFaces(listOf(event.item)) }
                    )
                }

                // With isInit false and keepShownList true, this scan's result is not applied to the
                // list. It only hides the loading view.
                loadPhotos(false, FaceScanner.MAX_FACES, true)
            }
        } else {
            loadPhotos(false, -1, false)
        }

        binding.ctnTypePhoto.setOnClickListener {
            findNavController().navigate(R.id.action_home_landing_to_intro)
        }

        // is_special_version is also written in onResume, but the placement is fixed here and is
        // not read again after that write.
        placementId = if (RemoteConfig.getInstance().getBoolean("is_special_version", false)) {
            AdIdProvider.DEFAULT.getRewardBeforeId()
        } else {
            AdIdProvider.DEFAULT.getNativeEditId()
        }

        // The ad is preloaded so that showOpenAdThenGo can find it available later.
        RewardAdConfig.getInstance().preload(requireActivity(), placementId)
        // Billing events are only logged, and errors only print their stack trace.
        disposables.add(
            EventBus.get(BillingEvent::class.java)
                .subscribe(
                    { billingEvent ->
                        AppLog.log(this@HomeLandingFragment, "bindRecyclerView: EVENT -> $billingEvent")
                    },
                    { error -> error.printStackTrace() }
                )
        )
    }

    /**
     * Returns the style whose version path equals the argument, or else the ENHANCE_BASE style.
     * The !! throws when the catalog has no base style either.
     */
    fun findLandingConfig(versionPath: String): LandingStyle {
        val styles = StyleCatalog.INSTANCE.getAllStyles(requireContext())
        return styles.firstOrNull { it.version.path == versionPath }
            ?: styles.firstOrNull { it.version == EnhanceVersion.ENHANCE_BASE }!!
    }

    /**
     * Starts an async media scan and marks the fragment as processing. setupViews passes (true,
     * MAX_FACES, false), (false, MAX_FACES, true) and (false, -1, false); of these, only the
     * middle call skips setPhotos.
     */
    fun loadPhotos(isInit: Boolean, limit: Int, keepShownList: Boolean) {
        isProcessing = true
        disposables.add(
            MediaScanner()
                .observeImages(requireContext())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { items ->
                        hideLoading()
                        if (isInit || !keepShownList) {
                            setPhotos(items, limit)
                        }
                    },
                    { hideLoading() }
                )
        )
    }

    fun hideLoading() {
        AdTracker.hide(binding.frLoading)
    }

    /**
     * Replaces the shown list with at most limit items taken from the front, then sets up the
     * adapter again. A limit of 0 or less keeps every item. For example, 30 items with limit 20
     * keep items 0 to 19, and 10 items with limit 20 keep all 10.
     */
    fun setPhotos(photos: List<FaceItem>, limit: Int) {
        // The lock on the fragment keeps the clear and the refill from interleaving with another
        // setPhotos call on this instance.
        synchronized(this) {
            // Callers must not pass this.photos itself, or this clear would empty the input too;
            // addFaces builds a new list for that reason.
            this.photos.clear()
            if (limit > 0) {
                if (photos.size < limit) {
                    this.photos.addAll(photos)
                } else {
                    this.photos.addAll(photos.subList(0, limit))
                }
            } else {
                this.photos.addAll(photos)
            }

            choosePhotoAdapter.setup(requireContext(), this.photos, enhanceType)
        }
    }

    /** Newly found faces go before the saved ones; a face already listed is not added again. */
    private fun addFaces(faces: List<FaceItem>) =
        setPhotos(faces.filter { face -> photos.none { it.path == face.path } } + photos, FaceScanner.MAX_FACES)

    /**
     * Needs a Wi-Fi or cellular network and a file at imagePath that decodes to a bitmap; if
     * either is missing, it only shows a toast.
     */
    fun checkAndEnhance() {
        val cm = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetwork
        val capabilities = if (activeNetwork != null) cm.getNetworkCapabilities(activeNetwork) else null
        // Only Wi-Fi or cellular transport counts as online, so a network that has neither, such
        // as Ethernet only, gives false.
        val isOnline = capabilities?.let { it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) } ?: false
        if (isOnline) {
            val bitmap = AdTracker.decodeFile(File(imagePath))
            if (bitmap != null) {
                // The style is captured here so that a retry can tell whether enhanceType changed
                // while the upload view was open.
                val versionToProcess = enhanceType
                // Buyers get only the upload view. Others also start the reward ad step, so the
                // launch waits for whichever of the two ends later.
                if (AppPurchaseManager.getInstance().isPurchased) {
                    showPicker(versionToProcess, object : IntroView.RetryListener {
                        override fun onSucess(dialog: AlertDialog, path: String) = onUploaded(dialog, path)

                        override fun onRetry() {
                            // A retry with an unchanged style does nothing. With a changed style,
                            // it records the path again and restarts the whole check with the new
                            // style.
                            if (versionToProcess != enhanceType) {
                                selectedPhotos.add(
                                    FaceItem(
                                        id = -1,
                                        path = imagePath,
                                        date = System.currentTimeMillis()
                                    )
                                )
                                checkAndEnhance()
                            }
                        }
                    })
                } else {
                    AppOpenManager.e().r = true
                    AdsState.setShowingAd(false)
                    showOpenAdThenGo()
                    showPicker(versionToProcess, object : IntroView.RetryListener {
                        override fun onSucess(dialog: AlertDialog, path: String) = onUploaded(dialog, path)

                        override fun onRetry() {
                            if (versionToProcess != enhanceType) {
                                selectedPhotos.add(
                                    FaceItem(
                                        id = -1,
                                        path = imagePath,
                                        date = System.currentTimeMillis()
                                    )
                                )
                                checkAndEnhance()
                            }
                        }
                    })
                }

                // The bitmap only proves that the file decodes; the upload view works from
                // imagePath, so the bitmap is recycled right away.
                bitmap.recycle()
            } else {
                Toast.makeText(requireContext(), getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireContext(), getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
        }
    }

    /** A finished upload: its result is kept and the result screen opens once the ad step allows. */
    fun onUploaded(dialog: AlertDialog, path: String) {
        // The upload dialog is closed before the result is stored.
        dialog.dismiss()
        resultPath = path
        // If the ad step has not finished yet, the call below launches nothing, and a later ad
        // callback opens the result instead.
        resultState = 1
        openResultScreen()
    }

    /**
     * Builds the API parameters for the given style rather than for the current enhanceType. It
     * shows the upload view on imagePath and reports back through retryListener.
     */
    fun showPicker(version: EnhanceVersion, retryListener: IntroView.RetryListener) {
        val introView = IntroView(
            requireActivity(),
            ApiParamBuilder(requireContext(), version).buildApiParam(),
            retryListener
        )

        introView.show(imagePath)
    }

    /**
     * adState 0 marks the ad as pending. When a loaded reward ad is available, each end callback
     * (closed, show failed or load failed) sets adState to 1, opens the result if it is ready and
     * reloads the ad. With no ad available, the same steps run at once.
     */
    fun showOpenAdThenGo() {
        adState = 0
        AppOpenManager.e().r = false

        AdsState.setShowingAd(true)
        val rewardConfig = RewardAdConfig.getInstance()
        val rewardAd = rewardConfig.getVersion(placementId)
        if (rewardAd != null && rewardAd.isAvailable) {
            val rewardManager = AdRewardManager.getInstance()
            rewardManager.show(requireActivity(), rewardConfig.getVersion(placementId), object : AdCallback {
                override fun onAdClosed() {
                    // If another end callback already set adState to 1, this close is ignored, so
                    // the launch attempt and the reload do not run twice.
                    if (adState == 1) {
                        return
                    }
                    AppOpenManager.e().r = false
                    adState = 1
                    AdsState.setShowingAd(false)
                    openResultScreen()
                    rewardConfig.load(placementId)
                }

                override fun onAdShowFailed() {
                    AppOpenManager.e().r = false
                    adState = 1
                    AdsState.setShowingAd(false)
                    openResultScreen()
                    rewardConfig.load(placementId)
                }

                override fun onAdLoadFailed() {
                    AppOpenManager.e().r = false
                    adState = 1
                    AdsState.setShowingAd(false)
                    openResultScreen()
                    rewardConfig.load(placementId)
                }

                // A reward event keeps AdsState marked as showing and does not end the ad step.
                override fun onAdEvent(event: AdEvent) {
                    AppOpenManager.e().r = false
                    AdsState.setShowingAd(true)
                }
            }
            )
        } else {
            adState = 1
            AdsState.setShowingAd(false)
            openResultScreen()
            rewardConfig.load(placementId)
        }
    }

    /**
     * First decides whether the ad may be skipped by setting adState to 1, then launches the
     * result screen only when an upload result exists. For ENHANCE_ANIM it launches the animation
     * maker instead, when animationItem is set, without checking resultState.
     */
    fun openResultScreen() {
        if (enhanceType != EnhanceVersion.ENHANCE_ANIM) {
            val enhanceProV1 = EnhanceVersion.ENHANCE_ART_V1
            val enhanceProV4 = EnhanceVersion.ENHANCE_ART_V4
            // In the special version, only buyers and the free ART_V4 or ART_V1 quotas skip the
            // ad. Outside it, ENHANCE_BASE always skips too, and buyers pass the check below
            // anyway.
            if (RemoteConfig.getInstance().getBoolean("is_special_version", false)) {
                if (AppPurchaseManager.getInstance().isPurchased) {
                    adState = 1
                }

                // Example: ART_V4 with USED 2 and TOTAL 3, the default total, skips the ad when
                // both remote flags are true, but at USED 3 it no longer does. ART_V1's default
                // total is 5.
                if (
                    (
                        RemoteConfig.getInstance().getLong("API_ART_4_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance().getLong("API_ART_4_FREE_NUMBER_TOTAL", 3L) &&
                            enhanceType == enhanceProV4 &&
                            RemoteConfig.getInstance().getBoolean("free_enhance_paint_v1", false) &&
                            RemoteConfig.getInstance().getBoolean("free_no_ads_art1_paint1", true)
                        ) ||
                    (
                        RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_TOTAL", 5L) &&
                            enhanceType == enhanceProV1 &&
                            RemoteConfig.getInstance().getBoolean("free_enhance_art_v1", false) &&
                            RemoteConfig.getInstance().getBoolean("free_no_ads_art1_paint1", true)
                        )
                ) {
                    adState = 1
                }
            } else {
                if (enhanceType == EnhanceVersion.ENHANCE_BASE ||
                    (
                        RemoteConfig.getInstance().getLong("API_ART_4_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance().getLong("API_ART_4_FREE_NUMBER_TOTAL", 3L) &&
                            enhanceType == enhanceProV4 &&
                            RemoteConfig.getInstance().getBoolean("free_enhance_paint_v1", false) &&
                            RemoteConfig.getInstance().getBoolean("free_no_ads_art1_paint1", true)
                        ) ||
                    (
                        RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_TOTAL", 5L) &&
                            enhanceType == enhanceProV1 &&
                            RemoteConfig.getInstance().getBoolean("free_enhance_art_v1", false) &&
                            RemoteConfig.getInstance().getBoolean("free_no_ads_art1_paint1", true)
                        )
                ) {
                    adState = 1
                }
            }

            // Both conditions must hold: resultState 1 from onUploaded, and either adState 1 or a
            // purchase.
            if (resultState == 1) {
                if (adState == 1 || AppPurchaseManager.getInstance().isPurchased) {
                    // An empty result path shows a toast and keeps both states, so a later call
                    // repeats the same check.
                    if (resultPath == "") {
                        Toast.makeText(requireContext(), "Result file is not found", Toast.LENGTH_SHORT).show()
                    } else {
                        // When the activity is finishing or destroyed, nothing launches, yet both
                        // states are still reset below, so this result is dropped.
                        if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                            val analytics = FirebaseAnalytics.getInstance(requireContext())
                            com.facebook.appevents.i_2.b = analytics
                            analytics?.logEvent("enhance_from_landing_page", null)
                            AppOpenManager.e().r = true
                            AdsState.setShowingAd(false)

                            AibiActivity.launch(
                                requireContext(),
                                imagePath,
                                resultPath,
                                enhanceType.toString(),
                                isSample,
                                true
                            )
                            // Clearing the path, the selection and the result readies the list for
                            // the next pick.
                            imagePath = ""
                            choosePhotoAdapter.clearSelection()
                            resultPath = ""
                            com.facebook.internal.e_2.d_3.v(enhanceType)
                        }
                        adState = -1
                        resultState = -1
                    }
                }
            }
        } else {
            // With no animationItem, the anim style never leaves this screen and adState keeps its
            // value.
            if (animationItem != null) {
                val animationItem = animationItem
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    AppOpenManager.e().r = true
                    AdsState.setShowingAd(false)
                    AnimationMakerActivity.launcher
                        .launch(requireActivity(), imagePath, animationItem.toString())

                    imagePath = ""

                    choosePhotoAdapter.clearSelection()
                    com.facebook.internal.e_2.d_3.v(enhanceType)
                }
                // This is reset even when the activity is finishing, so the next pick starts the
                // ad step fresh.
                adState = -1
            }
        }
    }

    /**
     * Replaces any showing loading dialog with a new one for the current imagePath and
     * enhanceType. Its back action dismisses the dialog and clears isProcessing.
     */
    fun showEnhanceDialog(
        isEarlyFinish: Boolean = false,
        isFirstShow: Boolean = false,
    ) {
        // A dialog that exists but is not showing is not dismissed; it is simply replaced by the
        // new one.
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }

        loadingDialog = PhotoEnhanceDialog(
            requireActivity() as AppCompatActivity,
            imagePath,
            enhanceType,
            object : PhotoEnhanceDialog.DismissListener {
                override fun onBack() {
                    if (loadingDialog != null && loadingDialog!!.isShowing) {
                        loadingDialog!!.dismiss()
                        loadingDialog = null
                    }

                    isProcessing = false
                }
            },
            isEarlyFinish,
            isFirstShow,
        )

        loadingDialog?.show()
    }

    override fun onResume() {
        super.onResume()
        AppLog.log(this, "onResume: HomeLandingFragment")
        // Once the free no-ads uses are spent, the special version is switched on
        val isSpecialVersion = !(RemoteConfig.getInstance().getInt("free_no_ads_used", 0) < RemoteConfig.getInstance().getInt("free_no_ads_before", 3))
        RemoteConfig.getInstance().putBoolean("is_special_version", isSpecialVersion)
    }
}
