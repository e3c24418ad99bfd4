/*
 * Handles the premium purchase dialog for the animation maker. A purchase request starts the
 * purchase for the chosen package and passes a click event name to i_2.b. Cancelling only clears
 * AdsState.adShowing.
 */
package app.listeners

import android.widget.Toast
import app.premium.InappPurchaseDialog
import app.purchase.AppPurchaseManager
import app.ads.AdsState
import app.tracking.AdTracker
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.AnimationMakerActivity
import com.devcraft.aiphotoeditor.R
import com.facebook.appevents.i_2

class PurchaseDialogListener(val activity: AnimationMakerActivity) :
    InappPurchaseDialog.PurchaseListener {
    override fun onPurchase(packageSelect: String) {
        // Without a connection, only a toast appears, so no purchase starts and no event name is
        // passed on.
        if (!AdTracker.isConnected()) {
            Toast.makeText(
                activity,
                activity.getString(R.string.must_connect),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        AppOpenManager.e().r = false
        // This passes the dialog fragment's host activity; if dialogFragment is null, purchase
        // receives null.
        AppPurchaseManager.getInstance().purchase(activity.dialogFragment?.activity, packageSelect)
        // i_2.b may be null, and the ?. then skips the a call.
        val firebaseAnalytics = i_2.b
        firebaseAnalytics?.a("IAP_DIALOG_CLICK_CONTINUE_IN_MAIN", null)
    }

    override fun onCancel() {
        AdsState.adShowing = false
    }
}
