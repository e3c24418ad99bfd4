package callbacks;

/** Hears when billing setup finished (or timed out), with Play Billing's response code. */
public interface BillingInitListener {
    void onInitFinished(int responseCode);
}
