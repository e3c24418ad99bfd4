// Stand-in for Firebase In-App Messaging's GrpcClient, as the app names it: holds the service stub
// campaign fetches go through.
package campaigns;

import stubs.ServiceStub;

public final class StubHolder {

    public final ServiceStub stub;

    public StubHolder(ServiceStub stub) {
        this.stub = stub;
    }
}
