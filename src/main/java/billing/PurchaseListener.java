package billing;

/**
 * What AppPurchaseManager tells the screen in front about a purchase flow. Screens name the
 * outcomes differently; each name hands on to the next, so a screen overrides the one it uses.
 */
public interface PurchaseListener {
    /** The purchase went through; billing now reports the product as owned. */
    void onProductPurchased(String productId, String purchaseJson);

    /** The purchase failed with this message. */
    default void displayErrorMessage(String message) {
        onPurchaseFailed(message);
    }

    default void onPurchaseFailed(String message) {
        onPurchaseError(message);
    }

    default void onPurchaseError(String message) {
    }

    /** The user left the purchase flow without buying. */
    default void onUserCancelBilling() {
        onPurchaseCancelled();
    }

    default void onPurchaseCancelled() {
        onBillingCancelled();
    }

    default void onBillingCancelled() {
    }
}
