package billing;

/** A screen's purchase listener, as the result screens name it. */
public interface PurchaseCallback extends PurchaseListener {
}
