// Stand-in for gRPC's CallOptions (io.grpc), as the app names it: the options a call is made with
// (deadline, executor for its callbacks, custom options); builderFrom copies options to change.
package rpc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class RpcOptions {

    public final RpcDeadline deadline;
    public final Executor executor;
    private final Map<Key<?>, Object> options;

    public RpcOptions(Builder builder) {
        deadline = builder.deadline;
        executor = builder.executor;
        options = new HashMap<>(builder.options);
    }

    public static Builder builderFrom(RpcOptions options) {
        Builder builder = new Builder();
        builder.deadline = options.deadline;
        builder.executor = options.executor;
        builder.options.putAll(options.options);
        return builder;
    }

    /** These options with a custom option set. */
    public <T> RpcOptions withOption(Key<T> key, T value) {
        Builder builder = builderFrom(this);
        builder.options.put(key, value);
        return new RpcOptions(builder);
    }

    public static final class Builder {
        public RpcDeadline deadline;
        public Executor executor;
        final Map<Key<?>, Object> options = new HashMap<>();

        public Builder() {
        }
    }

    /** The name and default value of a custom option. */
    public static final class Key<T> {
        final String name;
        final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
