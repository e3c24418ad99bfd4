// Stand-in for Firebase In-App Messaging's RateLimitProto.RateLimit, as the app's impression
// counting names it: the impression counters kept per limit key.
package messaging;

import java.util.Collections;
import java.util.Map;

public final class CounterStore {

    public final Map<String, CounterState> counters;

    public CounterStore(Map<String, CounterState> counters) {
        this.counters = Collections.unmodifiableMap(counters);
    }
}
