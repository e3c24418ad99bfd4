package billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;

/** Play Billing's acknowledge listener, under the app's name. */
public interface AcknowledgeCallback extends AcknowledgePurchaseResponseListener {
}
