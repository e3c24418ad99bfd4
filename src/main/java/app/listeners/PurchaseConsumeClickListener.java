/*
 * Click handler, shared as one instance, that requires AppPurchaseManager.getInstance() to be
 * non-null and then only logs an error under the tag "PurchaseEG".
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import java.util.Objects;

import app.purchase.AppPurchaseManager;

public final class PurchaseConsumeClickListener implements View.OnClickListener {
    public static final PurchaseConsumeClickListener INSTANCE = new PurchaseConsumeClickListener();

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(AppPurchaseManager.getInstance());
        Log.e("PurchaseEG", "Consume Purchase false:productId null ");
    }
}
