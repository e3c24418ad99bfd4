// Stand-in for Firebase In-App Messaging's rate-limit Counter proto (as the app's code
// names it): m8.v0_2, how many times something happened (Q()) since when. S(counter) is a builder
// from a counter, M(counter) clears its count, L(counter, n) sets it.
package m8;

public final class v0_2 extends ma.w_2 {
    private long value;
    private final long startTimeEpoch;

    public v0_2(long value, long startTimeEpoch) {
        this.value = value;
        this.startTimeEpoch = startTimeEpoch;
    }

    public long Q() {
        return value;
    }

    public static ma.w_2.a_2 S(v0_2 counter) {
        return new ma.w_2.a_2(counter);
    }

    public static void M(v0_2 counter) {
        counter.value = 0;
    }

    public static void L(v0_2 counter, long value) {
        counter.value = value;
    }

    @Override
    protected ma.w_2 copy() {
        return new v0_2(value, startTimeEpoch);
    }

    @Override
    public String toString() {
        return "Counter{value=" + value + ", start_time_epoch=" + startTimeEpoch + "}";
    }
}
