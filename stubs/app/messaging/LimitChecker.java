// Stand-in for Firebase In-App Messaging's RateLimiterClient, as the app's limit checks name it: a
// new counter starts at 0 now (on its clock); EMPTY_TABLE is the table when none was kept.
package app.messaging;

import java.util.HashMap;

import time.Clock;

public final class LimitChecker {

    public static final LimitTable EMPTY_TABLE = new LimitTable(new HashMap<>());

    private final Clock clock;

    public LimitChecker(Clock clock) {
        this.clock = clock;
    }

    public LimitTable.Counter createDefaultCounter() {
        return new LimitTable.Counter(0, clock.now());
    }
}
