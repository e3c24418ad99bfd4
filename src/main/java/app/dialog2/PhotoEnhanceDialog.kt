/*
 * Builds a modal dialog that previews a photo and offers a single enhance version, with buttons to
 * save, buy premium or close. All setup runs once in the init block, in this order: inflate the
 * layout, require every listed view, and wrap the views in RecyclerPanelBinding. After that it
 * sizes the window, loads the preview with Glide, attaches the animation picker, and decides which
 * controls are visible. Visibility depends on isLocked, isAnimated and the free-use quota for
 * versionEnhance. That quota comes from a quota checker object for most versions, and from
 * RemoteConfig counters for ENHANCE_ART_V4 to V6. The two pieces of shared state are binding,
 * which every listener and callback writes to, and animationMode, which the picker's selection
 * callback overwrites.
 */
package app.dialog2

import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdsState
import app.model.AnimationMode
import app.binding.RecyclerPanelBinding
import app.quota.AnimationQuota
import app.quota.Art1Quota
import app.quota.Art2Quota
import app.quota.Art3Quota
import app.quota.FourKQuota
import app.ui.adapter.AnimationAdapter
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import config.RemoteConfig
import enhance.EnhanceVersion
import loader.ImageLoadTask

/**
 * versionEnhance selects the quota branch, the animation picker and the close-button rule.
 * pathImage is passed both to Glide for the preview and to ImageLoadTask. If either isLocked or
 * isAnimated is true, the whole quota check is skipped.
 */
class PhotoEnhanceDialog(
    activity: AppCompatActivity,
    pathImage: String,
    val versionEnhance: EnhanceVersion,
    val dismissListener: DismissListener,
    val isLocked: Boolean,
    val isAnimated: Boolean,
) : BaseDialog(activity) {

    /**
     * Holds only the views the dialog reads or changes later. It is a val assigned once in init,
     * and it must be assigned before any listener below can touch it.
     */
    val binding: RecyclerPanelBinding

    /** The version this dialog offers (the same as versionEnhance), as the listeners read it. */
    @JvmField val enhanceVersion: EnhanceVersion = versionEnhance

    /**
     * Starts as ZOOM_IN_OUT in init. The adapter's onSelect callback replaces it each time the
     * user picks a mode, so anyone holding the dialog reads the latest choice.
     */
    var animationMode: AnimationMode

    /**
     * Step order matters. binding is a val, so Kotlin requires it to be assigned before
     * setContentView(binding.root) and before any click listener that closes over it.
     */
    init {
        // Inflate the layout and bind its required views
        val view = layoutInflater.inflate(R.layout.dialog_selection_v2, null, false)

        // Returns Nothing, so each `?:` below leaves a non-null type. The error names the missing
        // view by its full resource name from getResourceName, not by the bare integer id.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // This result and the other unstored lookups (btn_pro_2, ic_download, ic_download_end,
        // title_limit_time, tv_remove_ads, tv_remove_ads_desc) are never kept. They exist only so
        // inflation fails at once if the layout lacks one of these ids.
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_pro) ?: missingView(R.id.btn_pro)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_pro_2) ?: missingView(R.id.btn_pro_2)
        val ctnSavePhoto = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_SavePhoto)
            ?: missingView(R.id.ctn_SavePhoto)
        val ctnTrialLimit = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_trial_limit)
            ?: missingView(R.id.ctn_trial_limit)
        val desLimitTime = ViewBindings.findChildViewById<TextView>(view, R.id.des_limit_time)
            ?: missingView(R.id.des_limit_time)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_download) ?: missingView(R.id.ic_download)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_download_end) ?: missingView(R.id.ic_download_end)
        val imgClose = ViewBindings.findChildViewById<ImageView>(view, R.id.img_close)
            ?: missingView(R.id.img_close)
        val imgPreview = ViewBindings.findChildViewById<ImageView>(view, R.id.img_preview)
            ?: missingView(R.id.img_preview)
        val layoutNoFace = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_no_face)
            ?: missingView(R.id.layout_no_face)
        val llPurchase = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_purchase)
            ?: missingView(R.id.ll_purchase)
        val llSelectAnim = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_select_anim)
            ?: missingView(R.id.ll_select_anim)
        val rcvAnim = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcv_anim)
            ?: missingView(R.id.rcv_anim)
        ViewBindings.findChildViewById<TextView>(view, R.id.title_limit_time) ?: missingView(R.id.title_limit_time)
        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel)
            ?: missingView(R.id.tvCancel)
        val tvDiscard = ViewBindings.findChildViewById<TextView>(view, R.id.tvDiscard)
            ?: missingView(R.id.tvDiscard)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_remove_ads) ?: missingView(R.id.tv_remove_ads)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_remove_ads_desc)
            ?: missingView(R.id.tv_remove_ads_desc)
        val tvSelectOtherPhoto = ViewBindings.findChildViewById<TextView>(view, R.id.tv_select_other_photo)
            ?: missingView(R.id.tv_select_other_photo)
        val tvTryFreeTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_try_free_time)
            ?: missingView(R.id.tv_try_free_time)

        // The root of dialog_selection_v2 must be a FrameLayout, or this cast throws
        // ClassCastException before binding is assigned.
        val root = view as FrameLayout
        // The fourteen views are passed by position. Swapping two arguments of the same type, such
        // as tvCancel and tvDiscard, would still compile but would wire the wrong view.
        binding = RecyclerPanelBinding(
            root,
            ctnSavePhoto,
            ctnTrialLimit,
            desLimitTime,
            imgClose,
            imgPreview,
            layoutNoFace,
            llPurchase,
            llSelectAnim,
            rcvAnim,
            tvCancel,
            tvDiscard,
            tvSelectOtherPhoto,
            tvTryFreeTime
        )

        // This is the mode in effect if the user closes or saves without touching the picker.
        animationMode = AnimationMode.ZOOM_IN_OUT

        // The `!!` throws if the dialog has no window. The width fills the screen and the height
        // wraps the content. The transparent background leaves only the layout's own drawables
        // visible. A dim amount of 0.9 darkens the activity behind almost fully.
        window!!.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setBackgroundDrawableResource(R.color.transparent)
            setDimAmount(0.9f)
        }
        setContentView(binding.root)
        // A tap outside does not close the dialog. The Back key is left to BackKeyListener, so the
        // listed buttons and that listener are the only exits.
        setCanceledOnTouchOutside(false)
        setOnKeyListener(BackKeyListener(this, 1))
        // override(400, 400) decodes the preview at 400 by 400 pixels instead of full size.
        // thumbnail(0.35f) first shows a request at 0.35 of that size, that is 0.35 × 400 = 140
        // pixels per side, until the full request finishes.
        Glide.with(context)
            .load(pathImage)
            .thumbnail(0.35f)
            .override(400, 400)
            .into(binding.imgPreview)

        // Built on the application context rather than the activity, and shared by every onSelect
        // call of the adapter below.
        val animationRepository = AnimationRepository(activity.applicationContext)
        binding.rcvAnim.adapter =
            AnimationAdapter(
                context,
                object : AnimationAdapter.AnimationSelectListener {
                    // A probe AnimationItem with Uri.EMPTY and the picked mode locates the entry's
                    // index. update(index, true) then marks that entry, and only afterwards is
                    // animationMode changed.
                    override fun onSelect(mode: AnimationMode) {
                        val index = animationRepository.getPosition(
                            AnimationItem(Uri.EMPTY, mode)
                        )
                        animationRepository.update(index, true)
                        animationMode = mode
                    }
                }
            )

        // The close icon only dismisses. Unlike ctnSavePhoto, it does not call dismissListener.
        binding.imgClose.setOnClickListener {
           dismiss()
        }

        // The close icon is hidden only when all three hold: the trial limit for this version is
        // above 0, the version is not ENHANCE_BASE, and the remote flag is false, which is also
        // its default. For example, ENHANCE_4K with limit 3 and no flag set gives GONE. Setting
        // the flag to true gives VISIBLE.
        if (AdsState.getTrialLimit(versionEnhance) > 0L && versionEnhance != EnhanceVersion.ENHANCE_BASE &&
            !RemoteConfig.getInstance().getBoolean("show_close_button_dialog", false)
        ) {
            binding.imgClose.visibility = View.GONE
        } else {
            binding.imgClose.visibility = View.VISIBLE
        }
        // Saving goes through dismissWithCallback, so the host is notified after the dialog
        // closes.
        binding.ctnSavePhoto.setOnClickListener {
            dismissWithCallback()
        }

        // Opens the premium screen, passing the enum name as a string (for example "ENHANCE_4K").
        // The dialog itself stays open behind it.
        binding.llPurchase.setOnClickListener {
            ActivitySettings.start(
                context,
                SettingNavigation.NAVIGATE_TO_PREMIUM,
                enhanceVersion = versionEnhance.name
            )
        }

        // The no-face panel always starts hidden. The OR adds underlining while keeping every
        // paint flag the TextView already had.
        binding.layoutNoFace.visibility = View.GONE
        binding.tvSelectOtherPhoto.paintFlags =
            binding.tvSelectOtherPhoto.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        ImageLoadTask(
            pathImage,
            activity,
            object : LoadSuccessCallback {
                override fun onSuccess(bitmap: Bitmap) {
                }
            },
            object : LoadFailureCallback {
                override fun onFailed() {
                }
            }
        ).start()

        // The animation picker row appears only for ENHANCE_ANIM. Every other version hides it,
        // though the adapter is still attached.
        if (versionEnhance == EnhanceVersion.ENHANCE_ANIM) {
            binding.llSelectAnim.visibility = View.VISIBLE
        } else {
            binding.llSelectAnim.visibility = View.GONE
        }

        // A locked or already animated photo skips the quota logic. The purchase row and discard
        // text are hidden and the cancel text is relabeled, while ctnTrialLimit keeps whatever
        // visibility the layout inflated with.
        if (isAnimated || isLocked) {
            binding.llPurchase.visibility = View.GONE
            binding.tvDiscard.visibility = View.GONE
            binding.tvCancel.text = activity.getString(R.string.create_animation)
        } else {
            // Check the remaining free uses for the selected enhance version
            when (versionEnhance) {
                // Visibility follows whichever callback AnimationQuota.check() invokes. The same
                // checker class also serves ENHANCE_ART_V8 further down.
                EnhanceVersion.ENHANCE_ANIM -> AnimationQuota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 0).check()

                // ENHANCE_V3 and ENHANCE_ART_V3 both use Art3Quota, but they pass a different
                // final constructor argument.
                EnhanceVersion.ENHANCE_V3 -> Art3Quota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 1).check()

                // ENHANCE_ART_V7 uses FourKQuota, the same checker as ENHANCE_4K, with a different
                // final argument.
                EnhanceVersion.ENHANCE_ART_V7 -> FourKQuota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 1).check()

                // ENHANCE_ART_V2 and ENHANCE_V2 share Art2Quota and differ only in the final
                // argument.
                EnhanceVersion.ENHANCE_ART_V2 -> Art2Quota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 0).check()

                EnhanceVersion.ENHANCE_ART_V3 -> Art3Quota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 0).check()

                EnhanceVersion.ENHANCE_4K -> FourKQuota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 0).check()

                // No checker object is used here. Free use is available while the remote USED
                // count is below TOTAL, with defaults of 0 and 3. For example, USED 2 and TOTAL 3
                // gives available, and USED 3 gives exhausted. With neither key set, 0 < 3 counts
                // as available. The callback object is built and invoked directly, so the views
                // change before init continues.
                EnhanceVersion.ENHANCE_ART_V4 -> if (RemoteConfig.getInstance()
                        .getLong("API_ART_4_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance()
                        .getLong("API_ART_4_FREE_NUMBER_TOTAL", 3L)
                ) {
                    object : QuotaCallback {
                        override fun onFreeAvailable() {
                            binding.ctnTrialLimit.visibility = View.VISIBLE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.VISIBLE
                            binding.tvCancel.text = context.getString(R.string.use_for_free)
                        }

                        override fun onFreeExhausted() {
                            binding.ctnTrialLimit.visibility = View.GONE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.GONE
                        }
                    }.onFreeAvailable()
                } else {
                    // Reached when USED is at or above TOTAL. Only the exhausted branch runs, so
                    // the trial row and cancel are hidden.
                    object : QuotaCallback {
                        override fun onFreeAvailable() {
                            binding.ctnTrialLimit.visibility = View.VISIBLE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.VISIBLE
                            binding.tvCancel.text = context.getString(R.string.use_for_free)
                        }

                        override fun onFreeExhausted() {
                            binding.ctnTrialLimit.visibility = View.GONE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.GONE
                        }
                    }.onFreeExhausted()
                }

                // Same rule as ENHANCE_ART_V4, but read from the ART_5 keys. It also defaults to 0
                // used out of 3.
                EnhanceVersion.ENHANCE_ART_V5 -> if (RemoteConfig.getInstance()
                        .getLong("API_ART_5_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance()
                        .getLong("API_ART_5_FREE_NUMBER_TOTAL", 3L)
                ) {
                    object : QuotaCallback {
                        override fun onFreeAvailable() {
                            binding.ctnTrialLimit.visibility = View.VISIBLE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.VISIBLE
                            binding.tvCancel.text = context.getString(R.string.use_for_free)
                        }

                        override fun onFreeExhausted() {
                            binding.ctnTrialLimit.visibility = View.GONE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.GONE
                        }
                    }.onFreeAvailable()
                } else {
                    object : QuotaCallback {
                        override fun onFreeAvailable() {
                            binding.ctnTrialLimit.visibility = View.VISIBLE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.VISIBLE
                            binding.tvCancel.text = context.getString(R.string.use_for_free)
                        }

                        override fun onFreeExhausted() {
                            binding.ctnTrialLimit.visibility = View.GONE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.GONE
                        }
                    }.onFreeExhausted()
                }

                // Same rule again, read from the ART_6 keys with the same defaults.
                EnhanceVersion.ENHANCE_ART_V6 -> if (RemoteConfig.getInstance()
                        .getLong("API_ART_6_FREE_NUMBER_USED", 0L) < RemoteConfig.getInstance()
                        .getLong("API_ART_6_FREE_NUMBER_TOTAL", 3L)
                ) {
                    object : QuotaCallback {
                        override fun onFreeAvailable() {
                            binding.ctnTrialLimit.visibility = View.VISIBLE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.VISIBLE
                            binding.tvCancel.text = context.getString(R.string.use_for_free)
                        }

                        override fun onFreeExhausted() {
                            binding.ctnTrialLimit.visibility = View.GONE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.GONE
                        }
                    }.onFreeAvailable()
                } else {
                    object : QuotaCallback {
                        override fun onFreeAvailable() {
                            binding.ctnTrialLimit.visibility = View.VISIBLE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.VISIBLE
                            binding.tvCancel.text = context.getString(R.string.use_for_free)
                        }

                        override fun onFreeExhausted() {
                            binding.ctnTrialLimit.visibility = View.GONE
                            binding.tvDiscard.visibility = View.VISIBLE
                            binding.tvCancel.visibility = View.GONE
                        }
                    }.onFreeExhausted()
                }

                EnhanceVersion.ENHANCE_ART_V8 -> AnimationQuota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 1).check()

                // ENHANCE_COLOR_V1 and ENHANCE_ART_V1 both use Art1Quota and differ only in the
                // final argument.
                EnhanceVersion.ENHANCE_COLOR_V1 -> Art1Quota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 1).check()

                EnhanceVersion.ENHANCE_V2 -> Art2Quota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 1).check()

                EnhanceVersion.ENHANCE_ART_V1 -> Art1Quota(context, object : QuotaCallback {
                    override fun onFreeAvailable() {
                        binding.ctnTrialLimit.visibility = View.VISIBLE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.VISIBLE
                        binding.tvCancel.text = context.getString(R.string.use_for_free)
                    }

                    override fun onFreeExhausted() {
                        binding.ctnTrialLimit.visibility = View.GONE
                        binding.tvDiscard.visibility = View.VISIBLE
                        binding.tvCancel.visibility = View.GONE
                    }
                }, 0).check()

                else -> {}
            }
        }
    }

    /**
     * Dismisses first, then notifies. It calls the no-argument onDismiss, which falls through to
     * onBack unless the host overrides it.
     */
    fun dismissWithCallback() {
        dismiss()
        dismissListener.onDismiss()
    }
    /** Told when the dialog is closed through its own buttons; the host implements onBack. */
    interface DismissListener {
        /**
         * This is the only abstract member, so it is all an implementer must supply.
         */
        fun onBack()

        /**
         * By default a save is reported exactly like a back press. Override this to tell them
         * apart.
         */
        fun onDismiss() = onBack()

        /**
         * The default ignores mode and also ends in onBack.
         */
        fun onDismiss(mode: AnimationMode) = onBack()
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
