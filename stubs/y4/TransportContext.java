// Stand-in for Data Transport's TransportContext (com.google.android.datatransport.runtime), as the
// app names it: where events go (the backend's name), how urgently, and the backend's extras.
// builder() gives an AutoTransportContext.Builder.
package y4;

public abstract class TransportContext {

    TransportContext() {
    }

    public static Builder builder() {
        return new AutoTransportContext.Builder();
    }

    public abstract static class Builder {
        Builder() {
        }

        public abstract Builder setBackendName(String backendName);
    }
}
