/*
 * Handles the in-app purchase dialog for SettingAIActivity. Cancelling clears
 * AdsState.isAdPending. Choosing a package starts a purchase through AppPurchaseManager only while
 * AdTracker reports a network connection; otherwise a short must_connect toast is shown and
 * nothing else happens.
 */
package app.activity.callback

import android.widget.Toast
import app.ads.AdsState
import app.purchase.AppPurchaseManager
import app.premium.InappPurchaseDialog
import app.tracking.AdTracker
import com.ads.control.admob.AppOpenManager
import com.zenrarix.aigenerate.activity.SettingAIActivity
import com.devcraft.aiphotoeditor.R
import com.facebook.appevents.i_2

class PackageSelectListener(val activity: SettingAIActivity)
    : InappPurchaseDialog.PurchaseListener {

    override fun onCancel() {
        AdsState.isAdPending = false
    }

    override fun onPurchase(packageSelect: String) {
        if (AdTracker.isNetworkConnected()) {
            AppOpenManager.e().r = false
            AppPurchaseManager.getInstance().purchase(activity, packageSelect)
            i_2.b?.a("IAP_DIALOG_CLICK_CONTINUE_IN_MAIN", null)
        } else {
            Toast.makeText(activity, activity.getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
        }
    }
}
