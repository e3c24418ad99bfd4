// Stand-in for Data Transport's AutoValue_TransportContext (com.google.android.datatransport.runtime),
// as the app names it: the transport context its builder makes.
package y4;

import java.util.Arrays;
import java.util.Objects;

public final class AutoTransportContext extends TransportContext {

    private final String backendName;
    private final v4.Priority priority;
    private final byte[] extras;

    AutoTransportContext(String backendName, v4.Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AutoTransportContext)) {
            return false;
        }
        AutoTransportContext other = (AutoTransportContext) o;
        return backendName.equals(other.backendName) && priority == other.priority
                && Arrays.equals(extras, other.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority) * 31 + Arrays.hashCode(extras);
    }

    @Override
    public String toString() {
        return "TransportContext(" + backendName + ", " + priority + ", "
                + (extras == null ? "" : android.util.Base64.encodeToString(extras, android.util.Base64.NO_WRAP)) + ")";
    }

    /**
     * Only setBackendName is a builder method in this stub; priority and extras are set through
     * the public fields, unlike the library's builder, which offers setPriority and setExtras.
     */
    public static final class Builder extends TransportContext.Builder {
        public String backendName;
        public v4.Priority priority;
        public byte[] extras;

        Builder() {
        }

        @Override
        public TransportContext.Builder setBackendName(String backendName) {
            if (backendName == null) {
                throw new NullPointerException("Null backendName");
            }
            this.backendName = backendName;
            return this;
        }

        /** Throws IllegalStateException when the backend name or the priority is missing. */
        public TransportContext build() {
            if (backendName == null || priority == null) {
                throw new IllegalStateException("Missing required properties:"
                        + (backendName == null ? " backendName" : "") + (priority == null ? " priority" : ""));
            }
            return new AutoTransportContext(backendName, priority, extras);
        }
    }
}
