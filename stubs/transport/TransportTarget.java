// Stand-in for Data Transport's TransportContext (com.google.android.datatransport.runtime), as the
// app names it: where events go (the backend's name), with what priority and the backend's extras.
package transport;

import java.util.Arrays;
import java.util.Objects;

import priority.EventPriority;

public final class TransportTarget {

    public final String backendName;
    public final byte[] extras;
    private final EventPriority priority;

    public TransportTarget(String backendName, byte[] extras, EventPriority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public EventPriority getPriority() {
        return priority;
    }

    /** The same backend and extras with another priority. */
    public TransportTarget withPriority(EventPriority priority) {
        return new TransportTarget(backendName, extras, priority);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TransportTarget)) {
            return false;
        }
        TransportTarget other = (TransportTarget) o;
        return backendName.equals(other.backendName) && priority == other.priority && Arrays.equals(extras, other.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(backendName, priority) * 31 + Arrays.hashCode(extras);
    }
}
