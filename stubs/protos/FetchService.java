// Stand-in for Firebase In-App Messaging's InAppMessagingSdkServingGrpc, as the app names it: holds
// the FetchEligibleCampaigns method descriptor, made once on first use by its caller.
package protos;

import rpc.RpcMethod;

public final class FetchService {

    /** The fetch method; null until first made. */
    public static volatile RpcMethod<FetchRequest, FetchResponse> fetchMethod;

    private FetchService() {
    }
}
