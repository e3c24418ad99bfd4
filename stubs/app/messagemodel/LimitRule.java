// Stand-in for Firebase In-App Messaging's RateLimit, as the app's limit checks name it: the key its
// impression counter is kept under.
package app.messagemodel;

public final class LimitRule {

    private final String limitKey;
    private final long timeToLiveMillis;

    public LimitRule(String limitKey, long timeToLiveMillis) {
        this.limitKey = limitKey;
        this.timeToLiveMillis = timeToLiveMillis;
    }

    /** How long a counter's window lasts from its start. */
    public long getTimeToLiveMillis() {
        return timeToLiveMillis;
    }

    public String getLimitKey() {
        return limitKey;
    }
}
