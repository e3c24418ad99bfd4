// Stand-in for a Facebook SDK internal (its InstrumentData, as the app's code names it):
// u3.c_2, one saved crash-shield report. a_2.a(file) reads one from its JSON file; c() tells whether
// it holds a report (a stack trace); toString() is its JSON.
package u3;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;

public final class c_2 {
    public final File file;
    private final JSONObject json;

    c_2(File file, JSONObject json) {
        this.file = file;
        this.json = json;
    }

    public boolean c() {
        return json != null && json.optString("callstack", "").length() > 0;
    }

    @Override
    public String toString() {
        return json == null ? "" : json.toString();
    }

    public static final class a_2 {
        private a_2() {
        }

        public static c_2 a(File file) {
            JSONObject json;
            try {
                json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                json = null;
            }
            return new c_2(file, json);
        }
    }
}
