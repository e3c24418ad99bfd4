// Stand-in for Firebase Crashlytics' AnalyticsDeferredProxy, as the app names it: keeps the
// breadcrumb handlers asked for until analytics is available, then the receiver and logger in use.
package analytics;

import java.util.ArrayList;

import eventlog.BlockingEventLogger;
import eventlog.EventReceiver;
import handlers.EventHandler;

public final class AnalyticsProxy {

    /** Handlers added before the receiver existed. */
    public final ArrayList<EventHandler> pendingHandlers = new ArrayList<>();

    public EventReceiver eventReceiver;
    public BlockingEventLogger eventLogger;
}
