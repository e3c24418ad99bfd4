// Stand-in for Data Transport's EventInternal (com.google.android.datatransport.runtime), as the
// app names it: one stored event (transport name, times, payload and its encoding, code) with its
// metadata; toBuilder() gives a builder to add metadata to a copy.
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * One event built from its builder; its metadata is copied into an unmodifiable map.
 */
public final class Event {

    final String transportName;
    final long eventMillis;
    final long uptimeMillis;
    final String encoding;
    final byte[] payload;
    final Integer code;
    private final Map<String, String> metadata;

    Event(Builder builder) {
        transportName = builder.transportName;
        eventMillis = builder.eventMillis;
        uptimeMillis = builder.uptimeMillis;
        encoding = builder.encoding;
        payload = builder.payload;
        code = builder.code;
        metadata = Collections.unmodifiableMap(new HashMap<>(builder.metadata));
    }

    public static Builder builder() {
        return new Builder();
    }

    public Builder toBuilder() {
        Builder builder = new Builder();
        builder.transportName = transportName;
        builder.eventMillis = eventMillis;
        builder.uptimeMillis = uptimeMillis;
        builder.encoding = encoding;
        builder.payload = payload;
        builder.code = code;
        builder.metadata.putAll(metadata);
        return builder;
    }

    public static final class Builder {
        public String transportName;
        public long eventMillis;
        public long uptimeMillis;
        public String encoding;
        public byte[] payload;
        public Integer code;
        private final Map<String, String> metadata = new HashMap<>();

        Builder() {
        }

        public Builder addMetadata(String key, String value) {
            metadata.put(key, value);
            return this;
        }

        public Event build() {
            // Only these two are checked: unset times stay 0, where the library's builder throws
            // for missing required properties.
            if (transportName == null || payload == null) {
                throw new IllegalStateException("An event needs a transport name and a payload");
            }
            return new Event(this);
        }
    }
}
