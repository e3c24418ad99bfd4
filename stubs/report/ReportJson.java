// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform, as the app names it: readObject
// reads the next JSON object of a saved report into a map (see reportjson.ReportJsonParser).
package report;

import android.util.JsonReader;

import java.util.Map;

import reportjson.ReportJsonParser;

public final class ReportJson {

    private ReportJson() {
    }

    public static Map<String, Object> readObject(JsonReader reader) {
        return ReportJsonParser.readObject(reader);
    }

    /** Reads one value of a report. */
    public interface ObjectParser {
        Object readJson(JsonReader reader);
    }
}
