// Stand-in for Firebase Analytics connector's proxy (the handle given out before the connector is
// available), as the app names it: a Handle keeps the event names asked for until the real
// registration exists, or SKIP_MARKER once it was unregistered.
package messaging;

import java.util.HashSet;
import java.util.Set;

public final class ConnectorProxy {

    private ConnectorProxy() {
    }

    public static final class Handle {
        /** Set as registration when the handle was unregistered before the connector came. */
        public static final Object SKIP_MARKER = new Object();

        /** The real registration (a connector.AnalyticsBridge.Registration), null until there is one. */
        public volatile Object registration;

        /** Event names asked for before the real registration existed. */
        public Set<String> eventNames = new HashSet<>();
    }
}
