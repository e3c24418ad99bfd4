// Stand-in for Data Transport's TransportContext (com.google.android.datatransport.runtime), as the
// app names it: a backend (by name), the stored priority code and the backend's extras.
package app.transport;

public final class EventContext {

    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public EventContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
