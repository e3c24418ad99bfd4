// Stand-in for gRPC's Channel (io.grpc), as the app names it: makes calls. It has no server: each
// call answers with its method's empty response (see RpcCall), and nothing goes over the network.
package rpc;

public final class RpcChannel {

    public RpcChannel() {
    }

    public RpcCall newCall(RpcMethod<?, ?> method, RpcOptions options) {
        return new RpcCall(method, options);
    }
}
