/*
 * Handles consume responses: only when result.a is 0 does it log OK and call
 * updatePurchaseState(false) on the stored AppPurchaseManager. Any other result is ignored.
 */
package app.purchase;

import android.util.Log;

public final class ConsumeResponseListener implements billing.ConsumeCallback {
    public final AppPurchaseManager manager;

    public ConsumeResponseListener(AppPurchaseManager manager) {
        this.manager = manager;
    }

    public final void onConsumeResponse(com.android.billingclient.api.BillingResult result) {
        if (result.a == 0) {
            Log.e("PurchaseEG", "onConsumeResponse: OK");
            manager.updatePurchaseState(false);
        }
    }
}
