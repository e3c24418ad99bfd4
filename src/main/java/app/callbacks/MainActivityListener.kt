/*
 * Carries the activity's dialog events into actions on MainActivityV2. These actions dismiss the
 * package or process dialog, show the package dialog from image choice, start a network enhance,
 * go back to all photos, or run a chosen animation. Confirm and result both set the IS_USE_ENHANCE
 * flag in RemoteConfig before acting. Every handler works through the activity's own fields and
 * methods, so it must be built with the activity that owns those dialogs.
 */
package app.callbacks

import app.ads.AdsState
import app.model.AnimationMode
import config.RemoteConfig
import app.dialog2.DialogCallback
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.zenrarix.Intro.view.main.MainActivityV2
import com.facebook.appevents.AnalyticsHolder

class MainActivityListener (
    private val activity: MainActivityV2
): DialogCallback {
    /**
     * A showing package dialog that is not being removed is dismissed on its own and the method
     * returns. Only when that does not happen is a showing process dialog closed through
     * dismissWithCallback.
     */
    override fun onStart() {
        if (activity.packageDialog != null && (!activity.isDestroyed || !activity.isFinishing) && activity.packageDialog?.dialog != null && activity.packageDialog?.dialog?.isShowing == true && activity.packageDialog?.isRemoving == false) {
            activity.packageDialog?.dismiss()
            return
        }
        if (activity.processDialog != null && (!activity.isDestroyed || !activity.isFinishing) && activity.processDialog?.isShowing == true) {
            activity.processDialog?.dismissWithCallback()
        }
    }

    /**
     * The animation chosen here is stored after the package dialog opens.
     */
    override fun onOptionSelected(versionSelectedAnim: AnimationMode) {
        activity.showPackageDialog("_FROM_CHOOSE_IMAGE")
        AnalyticsHolder.firebaseAnalytics?.logEvent("IAP_SHOW_AT_CHOOSE_IMAGE", null)
        activity. animationVersion = versionSelectedAnim
    }

    override fun onConfirm() {
        RemoteConfig.getInstance().putBoolean("IS_USE_ENHANCE", true)
        activity.enhanceWithNetwork()
    }

    override fun onCancel() {
        activity.onAllPhotosClick()
    }

    /**
     * Without either flag, the resume ad is suppressed, AdsState is unblocked and a reward ad is
     * shown, with the chosen animation kept on the activity. With either flag set,
     * AnimationMakerActivity opens at once. It requires imagePath to be non-null here.
     */
    override fun onResult(versionSelectedAnim: AnimationMode, isVersionEnhance: Boolean, isAgeminiNew: Boolean) {
        RemoteConfig.getInstance().putBoolean("IS_USE_ENHANCE", true)
        if (!isVersionEnhance&&!isAgeminiNew){
            AppOpenManager.getInstance().suppressResumeAd = true
            AdsState.isBlocked = false
            activity.showRewardAds()
            activity.animationVersion = versionSelectedAnim
        }else{
            AnimationMakerActivity.launcher. launch(activity, activity.imagePath!!, versionSelectedAnim.toString())
        }
    }

    /**
     * Dropping the reference makes later onStart calls skip the process dialog.
     */
    override fun onDismiss() {
        activity.processDialog = null
    }
}
