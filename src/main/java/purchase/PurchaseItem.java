package purchase;

/**
 * One product the app sells: its id and type (1 one-time, otherwise a subscription). The offer tag
 * is not needed: a subscription is bought through its first offer, the trial where there is one.
 */
public final class PurchaseItem {
    public final String itemId;
    /** The same id, under the name the test purchase dialog reads. */
    public final String productId;
    public final int type;

    public PurchaseItem(String itemId, String offerTag, int type) {
        this.itemId = itemId;
        this.productId = itemId;
        this.type = type;
    }
}
