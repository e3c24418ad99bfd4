// Stand-in for gRPC's ClientCall (io.grpc), as the app names it: one call of a remote method. There
// is no server here: a started call answers with the method's empty response, on the call's
// executor; a cancelled call gives no answer.
package rpc;

import java.util.concurrent.Executor;

public final class RpcCall {

    public final RpcMethod<?, ?> method;
    public final RpcOptions options;
    private boolean cancelled;

    RpcCall(RpcMethod<?, ?> method, RpcOptions options) {
        this.method = method;
        this.options = options;
    }

    /** Sends the request; the response (the empty one) goes to listener on the call's executor. */
    public void start(Object request, Listener listener) {
        Executor executor = options.executor != null ? options.executor : Runnable::run;
        executor.execute(() -> {
            synchronized (this) {
                if (cancelled) {
                    return;
                }
            }
            listener.onResponse(method.responseMarshaller.defaultInstance);
        });
    }

    public synchronized void cancel(String message, Throwable cause) {
        cancelled = true;
    }

    /** Told the call's response. */
    public interface Listener {
        void onResponse(Object response);
    }
}
