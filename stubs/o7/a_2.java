// Stand-in for a Firebase Crashlytics internal (its CrashlyticsReportJsonTransform) named o7.a_2:
// reads parts of a saved report's JSON: a reads a stack frame, e a custom attribute (key and
// value), d an array whose items an a_3 reads; a_5 writes report values as JSON.
package o7;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import encoding.JsonDataEncoder;

public final class a_2 {

    private static final JsonDataEncoder JSON = new JsonDataEncoder();

    /** Writes report values as JSON text. */
    public static final x7.d a_5 = JSON::encode;

    private a_2() {
    }

    /**
     * Reads a frame object (pc, symbol, file, offset, importance); unknown keys are skipped. A read
     * error is thrown as UncheckedIOException.
     */
    public static n7.r_2.Frame a(JsonReader reader) {
        try {
            return frame(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static n7.r_2.Frame frame(JsonReader reader) throws IOException {
        long pc = 0;
        String symbol = null;
        String file = null;
        long offset = 0;
        int importance = 0;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "pc":
                    pc = reader.nextLong();
                    break;
                case "symbol":
                    symbol = reader.nextString();
                    break;
                case "file":
                    file = reader.nextString();
                    break;
                case "offset":
                    offset = reader.nextLong();
                    break;
                case "importance":
                    importance = reader.nextInt();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (symbol == null) {
            throw new IllegalStateException("Missing required properties: symbol");
        }
        return new n7.r_2.Frame(pc, symbol, file, offset, importance);
    }

    /** Reads a custom attribute object (key, value); unknown keys are skipped. */
    public static Map.Entry<String, String> e(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "key":
                    key = reader.nextString();
                    break;
                case "value":
                    value = reader.nextString();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (key == null || value == null) {
            throw new IllegalStateException("Missing required properties:" + (key == null ? " key" : "")
                    + (value == null ? " value" : ""));
        }
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    /** Reads an array, each item with the parser. */
    public static n7.c0_2 d(JsonReader reader, a_3 parser) throws IOException {
        List<Object> items = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            items.add(parser.c(reader));
        }
        reader.endArray();
        return new n7.c0_2(items);
    }

    /** Reads one value of a report. */
    public interface a_3 {
        Object c(JsonReader reader) throws IOException;
    }
}
