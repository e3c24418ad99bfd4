/*
 * Logs the result of a purchase acknowledgement callback under the PurchaseEG debug tag and does
 * nothing else.
 */
package app.purchase;

import android.util.Log;

import androidx.annotation.NonNull;

public final class AcknowledgeResponseListener implements billing.AcknowledgeCallback {
    @Override
    public final void onAcknowledgePurchaseResponse(@NonNull com.android.billingclient.api.BillingResult result) {
        Log.d("PurchaseEG", "onAcknowledgePurchaseResponse: " + result.b);
    }
}
