// Stand-in for Firebase In-App Messaging's RateLimiterClient, as the app names it: with its clock
// it tells whether a counter's time window for a rate limit has run out.
package campaigns;

import java.util.HashMap;

import events.EventSource;
import time.Clock;

public final class StateHolder {

    /** The store when no counter was kept yet. */
    public static final CounterStore DEFAULT_STORE = new CounterStore(new HashMap<>());

    private final Clock clock;

    public StateHolder(Clock clock) {
        this.clock = clock;
    }

    /** True when the counter's window (the limit's time to live) has run out, so it starts again. */
    public boolean matches(CounterState counter, EventSource limit) {
        return clock.now() - counter.startTimeMillis > limit.timeToLiveMillis;
    }
}
