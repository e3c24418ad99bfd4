package billing;

import app.purchase.AppPurchaseManager;

/**
 * Bus event posted after a purchase: purchased is what billing says at that moment (the state
 * AppPurchaseManager read from Play Billing).
 */
public final class PurchaseResult extends PurchaseState {
    public final Boolean purchased = AppPurchaseManager.getInstance().isPurchased;
}
