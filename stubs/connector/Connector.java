// Stand-in for Firebase's AnalyticsConnector (com.google.firebase.analytics.connector), as
// Crashlytics' analytics hook names it: registers a listener for an origin; null when a listener
// is already registered for it.
package connector;

import analytics.AnalyticsListener;

public interface Connector {

    Registration registerListener(String origin, AnalyticsListener listener);

    interface Registration {
    }
}
