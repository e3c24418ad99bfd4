// Stand-in for a Data Transport internal (its LogEventDropped, as the app's code names
// it): b5.c_2; a_2 is why events were dropped, stored as its place in this list.
package b5;

public final class c_2 {
    private c_2() {
    }

    public enum a_2 {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
