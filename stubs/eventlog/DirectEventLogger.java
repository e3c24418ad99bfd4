// Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger, as the app names it: logs
// Crashlytics' events through the analytics connector.
package eventlog;

import connector.Connector;

public final class DirectEventLogger {

    final Connector connector;

    public DirectEventLogger(Connector connector) {
        this.connector = connector;
    }
}
