// Stand-in for Firebase's AnalyticsConnector (com.google.firebase.analytics.connector), as the app
// names it: registers a listener for an origin; the registration says which events it wants.
package connector;

import java.util.Set;

public interface AnalyticsBridge {

    Registration registerListener(String origin, Listener listener);

    /** Told of the analytics events it registered for. */
    interface Listener {
    }

    interface Registration {
        void registerEventNames(Set<String> eventNames);
    }
}
