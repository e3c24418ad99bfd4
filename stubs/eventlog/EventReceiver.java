// Stand-in for Firebase Crashlytics' BreadcrumbAnalyticsEventReceiver, as the app names it: the
// breadcrumb handlers that get the analytics events.
package eventlog;

import java.util.ArrayList;
import java.util.List;

import handlers.EventHandler;

public final class EventReceiver {

    final List<EventHandler> handlers = new ArrayList<>();

    public EventReceiver() {
    }

    public synchronized void register(EventHandler handler) {
        handlers.add(handler);
    }
}
