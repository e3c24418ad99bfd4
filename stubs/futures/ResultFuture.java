// Stand-in for gRPC's call future (its GrpcFuture) under the name the app imports
// (futures.ResultFuture): the future one call's response is set on (a BaseFuture); set(value)
// completes it once (later sets are ignored).
package futures;

public class ResultFuture<V> extends BaseFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }
}
