package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/** Play Billing's consume listener, for listeners that only read the result. */
public interface ConsumeCallback extends ConsumeResponseListener {
    void onConsumeResponse(BillingResult result);

    @Override
    default void onConsumeResponse(BillingResult result, String purchaseToken) {
        onConsumeResponse(result);
    }
}
