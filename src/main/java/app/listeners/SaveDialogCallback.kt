/*
 * Handles the save-animation dialog. Save opens a new premium purchase dialog. Discard shows an
 * interstitial from activity.rewardAd before the video is saved. The purchase click closes
 * whichever of the two dialogs is showing. AdsState.adShowing is set to true when the purchase
 * dialog or an ad is about to show, and cleared when a dialog is dismissed or no ad can be shown.
 * Because the activity's dialogFragment is replaced on each save, onPurchaseClick always checks
 * the most recent purchase dialog.
 */
package app.listeners

import ads.AdRewardManager
import app.dialog2.SaveAnimationDialog
import app.premium.PremiumPurchaseDialog
import app.ads.AdsState
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.AnimationMakerActivity

class SaveDialogCallback(val activity: AnimationMakerActivity) :
    SaveAnimationDialog.SaveActionListener {

    override fun onPurchaseClick() {
        // Dismiss the purchase dialog if it is showing, otherwise the save dialog
        val dialogFragment = activity.dialogFragment
        // The lifecycle test fails only when the activity is both destroyed and finishing. The
        // dialog must also exist, be showing and not be in removal, or this branch is skipped.
        if (dialogFragment != null && (!activity.isDestroyed || !activity.isFinishing) && dialogFragment.dialog != null && dialogFragment.dialog!!
                .isShowing && !dialogFragment.isRemoving
        ) {
            dialogFragment.dismiss()
            AdsState.adShowing = false
        } else {
            // This is reached when the purchase dialog was not dismissed. If the save dialog is
            // not showing either, nothing changes and adShowing keeps its value.
            val saveDialog = activity.saveDialog
            if (saveDialog != null && (!activity.isDestroyed || !activity.isFinishing) && saveDialog.isShowing) {
                saveDialog.dismiss()
                AdsState.adShowing = false
            }
        }
    }

    override fun onSaveClick() {
        // Each save click builds a new dialog and overwrites the previous reference.
        activity.dialogFragment = PremiumPurchaseDialog("_DIALOG_SAVE_ANIMATION")
        AdsState.adShowing = true
        AppOpenManager.e().r = false
        val dialogFragment2 = activity.dialogFragment
        dialogFragment2?.listener = PurchaseDialogListener(activity)
        dialogFragment2?.show(activity.supportFragmentManager, PremiumPurchaseDialog.TAG)
    }

    override fun onDiscardClick() {
        AppOpenManager.e().r = false
        AdsState.adShowing = true
        if (activity.rewardAd != null) {
            // saveVideo is not called here; InterstitialActionCallback calls it once the ad
            // closes, fails to show or moves on.
            AdRewardManager.getInstance().showInterstitial(
                activity,
                activity.rewardAd, InterstitialActionCallback(activity)
            )
        } else {
            // With no reward ad loaded, no ad is shown and the video is saved right away.
            AdsState.adShowing = false
            activity.saveVideo()
        }
    }
}
