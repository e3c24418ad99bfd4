// Stand-in for a Firebase In-App Messaging internal (its RateLimit) named q8.n_2: at most limit
// impressions under one key (b) within timeToLiveMillis.
package q8;

public final class n_2 {

    private final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public n_2(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /** The key the impressions are counted under. */
    public String b() {
        return limiterKey;
    }
}
