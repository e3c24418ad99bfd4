// Stand-in for gRPC's ProtoLiteUtils (io.grpc.protobuf.lite), as the app names it: marshallers of
// lite protobuf messages, each knowing its message's empty (default) instance, and the extension
// registry they parse with.
package marshalling;

import messages.ExtensionRegistry;

public final class ProtoMarshallers {

    /** The extensions known when parsing: none. */
    public static final ExtensionRegistry registry = new ExtensionRegistry();

    private ProtoMarshallers() {
    }

    public static final class Marshaller<T> {
        public final T defaultInstance;

        public Marshaller(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }
}
