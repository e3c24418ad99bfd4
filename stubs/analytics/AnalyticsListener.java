// Stand-in for Firebase Crashlytics' CrashlyticsAnalyticsListener, as the app names it: the
// analytics listener Crashlytics registers; receiver gets the breadcrumb events and logger logs
// Crashlytics' own events, both set once the registration succeeded.
package analytics;

import eventlog.BlockingEventLogger;
import eventlog.EventReceiver;

public final class AnalyticsListener {

    public volatile EventReceiver receiver;
    public volatile BlockingEventLogger logger;

    public AnalyticsListener() {
    }
}
