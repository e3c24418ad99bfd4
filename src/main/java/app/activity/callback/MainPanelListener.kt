/*
 * Routes the main screen's dialog callbacks into MainActivityOp3, reading and writing its fields
 * (purchaseDialog, progressDialog, animationVersion, selectedPath) instead of keeping state of its
 * own. The chosen AnimationMode is stored on the activity so later steps can read it. onResult
 * either takes the reward-ad path or opens the animation maker directly, depending on two flags.
 * onDismiss is the one place the activity's progressDialog reference is cleared.
 */
package app.activity.callback

import android.content.Intent
import app.ads.AdsState
import app.model.AnimationMode
import config.RemoteConfig
import app.dialog2.DialogCallback
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.zenrarix.aigenerate.activity.MainActivityOp3
import com.branovex.belbenor.ChoosePhotoActivity
import com.facebook.appevents.i_2

class MainPanelListener(val activity: MainActivityOp3) : DialogCallback {

    override fun onStart() {
        // Dismiss the dialog fragment if it is showing, otherwise the progress dialog
        if (activity.purchaseDialog != null && (!activity.isDestroyed || !activity.isFinishing) && activity.purchaseDialog!!.dialog != null && activity.purchaseDialog!!.dialog!!.isShowing && !activity.purchaseDialog!!.isRemoving) {
            activity.purchaseDialog!!.dismiss()
            // Returning here means a single onStart call never dismisses both dialogs.
            return
        }
        if (activity.progressDialog != null && (!activity.isDestroyed || !activity.isFinishing) && activity.progressDialog!!.isShowing) {
            activity.progressDialog!!.dismissWithCallback()
        }
    }

    override fun onOptionSelected(versionSelectedAnim: AnimationMode) {
        activity.showPurchaseDialog("_FROM_CHOOSE_IMAGE")
        i_2.b?.a("IAP_SHOW_AT_CHOOSE_IMAGE", null)
        activity.animationVersion = versionSelectedAnim
    }

    override fun onConfirm() {
        RemoteConfig.getInstance().putBoolean("IS_USE_ENHANCE", true)
        activity.processImage()
    }

    override fun onCancel() {
        i_2.b?.a("CLICK_ALL_PHOTOS", null)
        // The stored CLICK_ALL_PHOTOS_FIRST flag makes this branch run once: after the first call
        // it reads true and is skipped.
        if (!RemoteConfig.getInstance().getBoolean("CLICK_ALL_PHOTOS_FIRST", false)) {
            i_2.b?.a("CLICK_ALL_PHOTOS_FIRST", null)
            RemoteConfig.getInstance().putBoolean("CLICK_ALL_PHOTOS_FIRST", true)
        }
        // choosePhotoRequestCode is the request code for the photo picker result.
        activity.startActivityForResult(
            Intent(activity, ChoosePhotoActivity::class.java), activity.choosePhotoRequestCode
        )
    }

    override fun onResult(versionSelectedAnim: AnimationMode, isNoWatermark: Boolean, isRemoveWatermark: Boolean) {
        RemoteConfig.getInstance().putBoolean("IS_USE_ENHANCE", true)
        // The reward-ad path runs only when both flags are false. If either is true, for example
        // isNoWatermark true, the animation maker opens at once with selectedPath and the mode's
        // toString() as its argument.
        if (!isNoWatermark && !isRemoveWatermark) {
            AppOpenManager.e().r = true
            AdsState.isAdPending = false
            // Set first: without an ad to show, showRewardAd goes on to onRewardResult at once, which reads it.
            activity.animationVersion = versionSelectedAnim
            activity.showRewardAd()
        } else {
            AnimationMakerActivity.launcher.launch(activity, activity.selectedPath, versionSelectedAnim.toString())
        }
    }

    override fun onDismiss() {
        activity.progressDialog = null
    }
}
