// Stand-in for a Data Transport internal (its TransportContext,
// com.google.android.datatransport.runtime) named y4.q_2: the backend's name (b), its extras (c,
// may be null) and the priority (d).
package y4;

public final class q_2 {

    private final String backendName;
    private final byte[] extras;
    private final v4.Priority priority;

    public q_2(String backendName, byte[] extras, v4.Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public String b() {
        return backendName;
    }

    public byte[] c() {
        return extras;
    }

    public v4.Priority d() {
        return priority;
    }
}
