// Stand-in for a Firebase report payload (a message encoded for Data Transport), as the app names
// it: its named fields.
package payload;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportPayload {

    public final Map<String, Object> fields;

    public ReportPayload(Map<String, Object> fields) {
        this.fields = Collections.unmodifiableMap(new LinkedHashMap<>(fields));
    }
}
