// Stand-in for gRPC's AbstractStub (io.grpc.stub) for the in-app messaging service, as the app
// names it: the channel calls go through and the options they are made with.
package stubs;

import rpc.RpcChannel;
import rpc.RpcOptions;

public final class ServiceStub {

    public final RpcChannel channel;
    public final RpcOptions callOptions;

    public ServiceStub(RpcChannel channel, RpcOptions callOptions) {
        this.channel = channel;
        this.callOptions = callOptions;
    }
}
