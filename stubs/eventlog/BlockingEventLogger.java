// Stand-in for Firebase Crashlytics' BlockingAnalyticsEventLogger, as the app names it: logs through
// the direct logger, each event waiting until analytics confirms it.
package eventlog;

public final class BlockingEventLogger {

    final DirectEventLogger logger;

    public BlockingEventLogger(DirectEventLogger logger) {
        this.logger = logger;
    }
}
