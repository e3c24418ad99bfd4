// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform, as the app names it: core
// writes report values as JSON; a JsonParser reads one value of a saved report.
package o7;

import android.util.JsonReader;

import java.io.IOException;

import encoding.JsonDataEncoder;

public final class Crashlytics {

    private static final JsonDataEncoder JSON = new JsonDataEncoder();

    /** Writes report values as JSON text. */
    public static final x7.CrashlyticsCore core = JSON::encode;

    private Crashlytics() {
    }

    public interface JsonParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
