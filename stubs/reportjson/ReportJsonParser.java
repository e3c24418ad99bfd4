// Stand-in for Firebase Crashlytics' CrashlyticsReportJsonTransform, as the app names it: reads
// values of a saved report's JSON; readObject reads the next JSON object into a map (values are
// String, Long or Double, Boolean, null, List and Map); JSON_ENCODER writes report values as JSON.
package reportjson;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import encoding.JsonDataEncoder;

public final class ReportJsonParser {

    public static final JsonDataEncoder JSON_ENCODER = new JsonDataEncoder();

    private ReportJsonParser() {
    }

    /** Reads the next JSON object; a read error is thrown as UncheckedIOException. */
    public static Map<String, Object> readObject(JsonReader reader) {
        try {
            return object(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> object(JsonReader reader) throws IOException {
        Map<String, Object> map = new LinkedHashMap<>();
        reader.beginObject();
        while (reader.hasNext()) {
            map.put(reader.nextName(), value(reader));
        }
        reader.endObject();
        return map;
    }

    private static Object value(JsonReader reader) throws IOException {
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_OBJECT:
                return object(reader);
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(value(reader));
                }
                reader.endArray();
                return list;
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            default:
                return reader.nextString();
        }
    }

    /** Reads one value of a report. */
    public interface ObjectParser {
        Object parse(JsonReader reader) throws IOException;
    }
}
