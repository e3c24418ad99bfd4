// Stand-in for a Data Transport internal (its EventInternal, com.google.android.datatransport.runtime)
// named y4.m_2: one event to store: the transport's name (h), the payload (e), the event and uptime
// clock times in ms (f, i), the event's code (d, may be null) and its metadata (c).
package y4;

import java.util.HashMap;
import java.util.Map;

public final class m_2 {

    private final String transportName;
    private final l_2 payload;
    private final long eventMillis;
    private final long uptimeMillis;
    private final Integer code;
    private final Map<String, String> metadata;

    public m_2(String transportName, l_2 payload, long eventMillis, long uptimeMillis, Integer code,
            Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = new HashMap<>(metadata);
    }

    public Map<String, String> c() {
        return metadata;
    }

    public Integer d() {
        return code;
    }

    public l_2 e() {
        return payload;
    }

    public long f() {
        return eventMillis;
    }

    public String h() {
        return transportName;
    }

    public long i() {
        return uptimeMillis;
    }
}
