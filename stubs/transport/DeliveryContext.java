// Stand-in for Data Transport's TransportContext (com.google.android.datatransport.runtime), as the
// app's upload scheduling names it: a backend (by name) and priority that have events waiting.
package transport;

public final class DeliveryContext {

    public final String backendName;
    public final int priority;
    public final byte[] extras;

    public DeliveryContext(String backendName, int priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }
}
