// Stand-in for Firebase In-App Messaging's RateLimitProto.Counter, as the app names it: how many
// impressions were counted since startTimeMillis.
package campaigns;

public final class CounterState {

    public final long startTimeMillis;
    private final long count;

    public CounterState(long count, long startTimeMillis) {
        this.count = count;
        this.startTimeMillis = startTimeMillis;
    }

    public long getCount() {
        return count;
    }
}
