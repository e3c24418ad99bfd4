// Stand-in for gRPC's Deadline (io.grpc), as the app names it: a point in time, a given number of
// nanoseconds after it was made, as read from a ticker.
package rpc;

public final class RpcDeadline {

    /** The ticker of System.nanoTime(). */
    public static final Ticker SYSTEM_TICKER = System::nanoTime;

    private final long deadlineNanos;

    /** A deadline the given number of nanoseconds from now, on the system ticker. */
    public RpcDeadline(long nanosFromNow) {
        deadlineNanos = SYSTEM_TICKER.nanoTime() + nanosFromNow;
    }

    /** A source of nanosecond times. */
    public interface Ticker {
        long nanoTime();
    }
}
