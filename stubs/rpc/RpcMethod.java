// Stand-in for gRPC's MethodDescriptor (io.grpc), as the app names it: a remote method's kind, full
// name and the marshallers of its request and response.
package rpc;

import marshalling.ProtoMarshallers;

public final class RpcMethod<Req, Resp> {

    public final Kind kind;
    public final String fullMethodName;
    public final ProtoMarshallers.Marshaller<Req> requestMarshaller;
    public final ProtoMarshallers.Marshaller<Resp> responseMarshaller;
    public final boolean safe;

    public RpcMethod(Kind kind, String fullMethodName, ProtoMarshallers.Marshaller<Req> requestMarshaller,
            ProtoMarshallers.Marshaller<Resp> responseMarshaller, boolean safe) {
        this.kind = kind;
        this.fullMethodName = fullMethodName;
        this.requestMarshaller = requestMarshaller;
        this.responseMarshaller = responseMarshaller;
        this.safe = safe;
    }

    /** "service/method". */
    public static String fullName(String service, String method) {
        return service + "/" + method;
    }

    public enum Kind {
        UNARY
    }
}
