// Stand-in for a Firebase Crashlytics internal (a report with its session, as the app's
// code names it): l7.c0_2; c() is the session id, b() the report's file.
package l7;

import java.io.File;

public final class c0_2 {
    private final String sessionId;
    private final File file;

    public c0_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public String c() {
        return sessionId;
    }

    public File b() {
        return file;
    }
}
