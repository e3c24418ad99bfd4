// Stand-in for Firebase In-App Messaging's RateLimit, as the app names it: at most limit
// impressions under one key within timeToLiveMillis.
package events;

public final class EventSource {

    public final String limiterKey;
    public final long timeToLiveMillis;
    private final long limit;

    public EventSource(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    public long getLimit() {
        return limit;
    }
}
