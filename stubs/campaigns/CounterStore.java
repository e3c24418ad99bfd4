// Stand-in for Firebase In-App Messaging's RateLimitProto.RateLimit, as the app names it: the
// impression counters kept per limit key.
package campaigns;

import java.util.Collections;
import java.util.Map;

public final class CounterStore {

    public final Map<String, CounterState> counters;

    public CounterStore(Map<String, CounterState> counters) {
        this.counters = Collections.unmodifiableMap(counters);
    }
}
