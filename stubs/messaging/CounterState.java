// Stand-in for Firebase In-App Messaging's RateLimitProto.Counter, as the app's impression counting
// names it: how many impressions were counted since startTimeMillis.
package messaging;

public final class CounterState {

    public final long count;
    public final long startTimeMillis;

    public CounterState(long count, long startTimeMillis) {
        this.count = count;
        this.startTimeMillis = startTimeMillis;
    }
}
