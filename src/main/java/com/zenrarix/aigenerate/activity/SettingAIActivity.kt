/*
 * Settings screen that shows either a premium offer row or a cancel-subscription row, depending on
 * purchase state, and wires every settings row to a click listener. inflateBinding builds the
 * binding by checking the required views in a fixed order, and setupViews then reads that binding.
 * onResume installs a purchase listener on the shared AppPurchaseManager instance. On a successful
 * purchase the listener posts a PurchaseResult event, turns AdsState.isEnabled off, closes any
 * open purchase dialog and swaps the two rows. onResume and onStop each set the r field of
 * AppOpenManager.e() based on AdsState.isEnabled, and a back press first closes a showing purchase
 * dialog.
 */
package com.zenrarix.aigenerate.activity

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads.AdsState
import billing.PurchaseListener
import app.binding.SettingAiBinding
import com.ads.control.admob.AppOpenManager
import com.devcraft.aiphotoeditor.R
import app.common.BaseBindingActivity
import event.EventBus
import billing.PurchaseResult
import app.listeners.ActionClickListener
import app.listeners.DispatchClickListener
import app.listeners.MultiActionClickListener
import app.listeners.NavigationClickListener
import app.listeners.OptionsClickListener
import app.listeners.SettingsClickListener
import app.listeners.WrappedClickListener
import app.premium.PremiumPurchaseDialog
import app.purchase.AppPurchaseManager
import app.tracking.AdTracker

/*
 * Function: Activity for Settings
 */
class SettingAIActivity : BaseBindingActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Nullable holder for the purchase dialog; onBackPressed and the purchase listener check it
     * and its dialog or dialogSub first, so a null value just skips the dismiss steps.
     */
    @JvmField var purchaseDialog: PremiumPurchaseDialog? = null

    /**
     * Hàm này thiết lập các thành phần giao diện.
     */
    override fun setupViews() {
        // Exactly one of the two rows is visible after setup: premium users see llCancelSub and
        // non-premium users see the offer row constraintLayout2; the purchase listener later
        // applies the premium layout.
        if (AppPurchaseManager.getInstance().isPremium) {
            AdTracker.hide(viewBinding<SettingAiBinding>().constraintLayout2)
            AdTracker.show(viewBinding<SettingAiBinding>().llCancelSub)
        } else {
            AdTracker.show(viewBinding<SettingAiBinding>().constraintLayout2)
            AdTracker.hide(viewBinding<SettingAiBinding>().llCancelSub)
        }
        // Each row gets a listener built with this activity and an integer code, and codes repeat
        // across listener classes (5 for back, language and share), so behaviour depends on both
        // the class and the code.
        viewBinding<SettingAiBinding>().icBack.setOnClickListener(OptionsClickListener(this, 5))
        viewBinding<SettingAiBinding>().llLanguage.setOnClickListener(MultiActionClickListener(this, 5))

        viewBinding<SettingAiBinding>().llMoreApp.setOnClickListener(NavigationClickListener(this, 7))

        viewBinding<SettingAiBinding>().llFeedback.setOnClickListener(SettingsClickListener(this, 6))

        viewBinding<SettingAiBinding>().llShare.setOnClickListener(WrappedClickListener(this, 5))

        viewBinding<SettingAiBinding>().constraintLayout2.setOnClickListener(DispatchClickListener(this, 9))

        viewBinding<SettingAiBinding>().llCancelSub.setOnClickListener(ActionClickListener(this, 9))
    }

    /**
     * Hàm này tạo ViewBinding và kiểm tra các view bắt buộc.
     * @return ViewBinding đã được gắn.
     */
    override fun inflateBinding(): ViewBinding {
        // Inflated without a parent and not attached, so the returned root only becomes part of
        // the screen once the caller sets it as content.
        val view = layoutInflater.inflate(R.layout.activity_setting_ai, null, false)
        // Id của view đang kiểm tra, được báo lỗi nếu thiếu
        var id = R.id.constraintLayout
        // id is updated before each lookup, so the exception names the first missing view in this
        // order; for example, if ivFeedback is absent, id holds R.id.ivFeedback when the chain
        // falls through. Several views (ivCancelSub, ivFeedback, ivLanguage, ivMoreApp, ivShare,
        // next_cancel_sub, text_view, txt_trynow) are only checked for presence and are not passed
        // to the binding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout) != null) {
            id = R.id.constraintLayout2
            val constraintLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout2)
            if (constraintLayout2 != null) {
                id = R.id.ic_back
                val icBack = ViewBindings.findChildViewById<ImageView>(view, R.id.ic_back)
                if (icBack != null) {
                    id = R.id.ivCancelSub
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivCancelSub) != null) {
                        id = R.id.ivFeedback
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivFeedback) != null) {
                            id = R.id.ivLanguage
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivLanguage) != null) {
                                id = R.id.ivMoreApp
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivMoreApp) != null) {
                                    id = R.id.ivShare
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.ivShare) != null) {
                                        id = R.id.ll_cancel_sub
                                        val llCancelSub =
                                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ll_cancel_sub)
                                        if (llCancelSub != null) {
                                            id = R.id.ll_feedback
                                            val llFeedback =
                                                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.ll_feedback)
                                            if (llFeedback != null) {
                                                id = R.id.llLanguage
                                                val llLanguage =
                                                    ViewBindings.findChildViewById<RelativeLayout>(view, R.id.llLanguage)
                                                if (llLanguage != null) {
                                                    id = R.id.llMoreApp
                                                    val llMoreApp =
                                                        ViewBindings.findChildViewById<RelativeLayout>(view, R.id.llMoreApp)
                                                    if (llMoreApp != null) {
                                                        id = R.id.llShare
                                                        val llShare =
                                                            ViewBindings.findChildViewById<RelativeLayout>(view, R.id.llShare)
                                                        if (llShare != null) {
                                                            id = R.id.next_cancel_sub
                                                            if (ViewBindings.findChildViewById<ImageView>(
                                                                    view,
                                                                    R.id.next_cancel_sub
                                                                ) != null
                                                            ) {
                                                                id = R.id.text_view
                                                                if (ViewBindings.findChildViewById<TextView>(
                                                                        view,
                                                                        R.id.text_view
                                                                    ) != null
                                                                ) {
                                                                    id = R.id.txt_trynow
                                                                    if (ViewBindings.findChildViewById<TextView>(
                                                                            view,
                                                                            R.id.txt_trynow
                                                                        ) != null
                                                                    ) {
                                                                        // The cast requires the layout root itself to be a
                                                                        // ConstraintLayout, because the earlier lookups only
                                                                        // searched the root's descendants.
                                                                        return SettingAiBinding(
                                                                            view as ConstraintLayout,
                                                                            constraintLayout2,
                                                                            icBack,
                                                                            llCancelSub,
                                                                            llFeedback,
                                                                            llLanguage,
                                                                            llMoreApp,
                                                                            llShare
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and the readable resource name of that id goes
        // into the thrown NullPointerException.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Back is consumed by closing a showing purchase dialog that is not already being removed; in
     * every other case the default back handling runs.
     */
    override fun onBackPressed() {
        if (purchaseDialog != null) {
            // True unless the activity is both destroyed and finishing; for example, an activity
            // that is finishing but not yet destroyed still passes.
            if (!this.isDestroyed || !this.isFinishing) {
                if (purchaseDialog?.dialog != null) {
                    if (purchaseDialog!!.dialog!!.isShowing) {
                        if (!purchaseDialog!!.isRemoving) {
                            purchaseDialog!!.dismiss()
                            return
                        }
                    }
                }
            }
        }
        super.onBackPressed()
    }

    /**
     * Hàm này xử lý khi activity được tiếp tục.
     */
    override fun onResume() {
        super.onResume()
        // The r field is set to true here only when ads are off. onStop sets it to false only when
        // ads are on, so with ads enabled a resume leaves r as onStop left it.
        if (!AdsState.isEnabled) {
            AppOpenManager.e().r = true
        }
        // Both rows are turned back on every time the screen resumes, so they are clickable again
        // even if an earlier step left them disabled.
        viewBinding<SettingAiBinding>().llFeedback.isEnabled = true
        viewBinding<SettingAiBinding>().llShare.isEnabled = true
        // Assigning this listener replaces whatever listener the singleton held before, and the
        // listener keeps a reference to this activity, since no method here clears it.
        AppPurchaseManager.getInstance().purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(
                s: String,
                s1: String,
            ) {
                Log.i(
                    MainActivityOp3::class.java.name,
                    "PurchaseListioner onProductPurchased"
                )
                // Other parts of the app learn about the purchase through this event on the shared
                // bus before this screen updates its own state.
                EventBus.bus.consume(
                    PurchaseResult()
                )
                // The state is left like a resume with ads disabled: AdsState.isEnabled is false
                // and r is true, so the next onStop will not reset r.
                AdsState.isEnabled = false
                AppOpenManager.e().r = true
                // The dialogSub is closed with a plain dismiss if it is showing. The main dialog
                // below goes through dismissAndTrack, and only when it is showing and not already
                // being removed.
                if (purchaseDialog?.dialogSub != null) {
                    if (!this@SettingAIActivity.isDestroyed || !this@SettingAIActivity.isFinishing) {
                        if (purchaseDialog?.dialogSub!!.isShowing) {
                            purchaseDialog?.dialogSub!!.dismiss()
                        }
                    }
                }
                if (purchaseDialog != null) {
                    if (!this@SettingAIActivity.isDestroyed || !this@SettingAIActivity.isFinishing) {
                        if (purchaseDialog?.dialog != null) {
                            if (purchaseDialog!!.dialog!!.isShowing) {
                                if (!purchaseDialog!!.isRemoving) {
                                    purchaseDialog!!.dismissAndTrack()
                                }
                            }
                        }
                    }
                }
                // This is the same row swap as the premium branch of setupViews, so the screen
                // matches the new state without being recreated.
                viewBinding<SettingAiBinding>().constraintLayout2.visibility = View.GONE
                viewBinding<SettingAiBinding>().llCancelSub.visibility = View.VISIBLE
            }

            // Only logs, with MainActivityOp3's class name as the tag. The UI and the ads flags
            // stay unchanged on an error.
            override fun displayErrorMessage(message: String?) {
                Log.i(
                    MainActivityOp3::class.java.name, "PurchaseListioner displayErrorMessage"
                )
            }

            // A cancelled billing flow is only logged, and any open purchase dialog stays as it
            // is.
            override fun onUserCancelBilling() {
                Log.i(
                    MainActivityOp3::class.java.name, "PurchaseListioner onUserCancelBilling"
                )
            }
        }
    }

    /**
     * Hàm này xử lý khi activity bị dừng.
     */
    override fun onStop() {
        super.onStop()
        // The r field is cleared when the screen stops while ads are enabled. Together with
        // onResume, this means r is true only while ads are off, or between a resume and stop with
        // ads off.
        if (AdsState.isEnabled) {
            AppOpenManager.e().r = false
        }
    }
}
