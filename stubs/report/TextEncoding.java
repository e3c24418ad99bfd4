// Stand-in for Firebase Crashlytics' report JSON charset, as the app names it: UTF-8.
package report;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TextEncoding {

    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private TextEncoding() {
    }
}
