// Stand-in for a Firebase In-App Messaging lambda (the fetch's response step), as the app names it:
// kind 1 hands each fetch response to the inspector.
package campaigns;

import io.reactivex.rxjava3.functions.Consumer;
import protos.FetchResponse;

public final class InspectorConsumer implements Consumer<Object> {

    private final CampaignInspector inspector;

    public InspectorConsumer(CampaignInspector inspector, int kind) {
        this.inspector = inspector;
    }

    @Override
    public void accept(Object response) {
        inspector.inspect((FetchResponse) response);
    }
}
