package callbacks;

/** Hears a billing result code (6, ERROR, on a timeout). */
public interface BillingListener {
    void onBillingResult(int code);
}
