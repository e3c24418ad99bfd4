// Stand-in for Data Transport's LogEventDropped (com.google.android.datatransport.runtime.firebase.transport),
// as the app names it: how many events were dropped, and why.
package metrics;

public final class DroppedEvent {

    public final long count;
    public final Reason reason;

    public DroppedEvent(long count, Reason reason) {
        this.count = count;
        this.reason = reason;
    }

    @Override
    public String toString() {
        return count + " dropped: " + reason;
    }

    /** Why events were dropped; the stored code is the ordinal. */
    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
