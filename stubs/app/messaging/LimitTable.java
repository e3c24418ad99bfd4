// Stand-in for Firebase In-App Messaging's RateLimitProto.RateLimit, as the app's limit checks name
// it: the impression counters kept per limit key.
package app.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LimitTable {

    private final Map<String, Counter> counters;

    public LimitTable(Map<String, Counter> counters) {
        this.counters = Collections.unmodifiableMap(new HashMap<>(counters));
    }

    /** The counter kept under key, or fallback when there is none. */
    public Counter getOrDefault(String key, Counter fallback) {
        Counter counter = counters.get(key);
        return counter != null ? counter : fallback;
    }

    /** A copy of this table with counter kept under key. */
    public LimitTable with(String key, Counter counter) {
        Map<String, Counter> copy = new HashMap<>(counters);
        copy.put(key, counter);
        return new LimitTable(copy);
    }

    /** How many impressions were counted since startTimeMillis. */
    public static final class Counter {
        public final long value;
        public final long startTimeMillis;

        public Counter(long value, long startTimeMillis) {
            this.value = value;
            this.startTimeMillis = startTimeMillis;
        }
    }
}
