// Stand-in for Firebase In-App Messaging's RateLimiterClient, as the app's limit checks name it: a
// new counter starts at 0 now (on its clock); EMPTY_TABLE is the table when none was kept.
package app.messaging;

import java.util.HashMap;

import app.messagemodel.LimitRule;
import time.Clock;

public final class LimitChecker {

    public static final LimitTable EMPTY_TABLE = new LimitTable(new HashMap<>());

    private final Clock clock;

    public LimitChecker(Clock clock) {
        this.clock = clock;
    }

    /** The limits last saved; EMPTY_TABLE until then. */
    private volatile LimitTable limits = EMPTY_TABLE;

    public LimitTable.Counter createDefaultCounter() {
        return new LimitTable.Counter(0, clock.now());
    }

    /** Whether the counter's window under rule has run out. */
    public boolean isExpired(LimitTable.Counter counter, LimitRule rule) {
        return clock.now() - counter.startTimeMillis > rule.getTimeToLiveMillis();
    }

    public void save(LimitTable table) {
        limits = table;
    }
}
