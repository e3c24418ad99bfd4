// Stand-in for Firebase In-App Messaging's RateLimit, as the app's impression counting names it: at
// most limit impressions under one key within timeToLiveMillis.
package model;

public final class EventSource {

    public final String limiterKey;
    public final long limit;
    public final long timeToLiveMillis;

    public EventSource(String limiterKey, long limit, long timeToLiveMillis) {
        this.limiterKey = limiterKey;
        this.limit = limit;
        this.timeToLiveMillis = timeToLiveMillis;
    }
}
