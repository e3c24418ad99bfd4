/*
 * Billing callbacks for the main screen. A successful purchase or a cancellation resets the shared
 * dialog flag and sets AppOpenManager.e().r to true.
 */
package app.main.callbacks;

import android.util.Log;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.branovex.belbenor.newmain.NewMainActivity;

import app.ads.AdsState;

public final class PurchaseListener implements billing.PurchaseListener {
    public final NewMainActivity activity;

    public PurchaseListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductPurchased(String productId, String purchaseData) {
        Log.i(NewMainActivity.class.getName(), "PurchaseListioner onProductPurchased");
        // A purchase also hides the ad container and the premium image on the activity.
        AdsState.inAppDialogOpen = false;
        AppOpenManager.e().r = true;
        activity.adsContainer.setVisibility(View.GONE);
        activity.premiumImage.setVisibility(View.GONE);
        Log.i("NewMainActivity", "onProductPurchased:");
    }

    /**
     * An error is only logged. The dialog flag is not reset on this path, so the premium dialog
     * cannot reopen until a purchase or cancellation callback runs.
     */
    @Override
    public final void onPurchaseError(String message) {
        Log.i(NewMainActivity.class.getName(), "PurchaseListioner displayErrorMessage");
    }

    @Override
    public final void onBillingCancelled() {
        Log.i(NewMainActivity.class.getName(), "PurchaseListioner onUserCancelBilling");
        AdsState.inAppDialogOpen = false;
        AppOpenManager.e().r = true;
    }
}
