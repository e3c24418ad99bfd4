// Stand-in for a Firebase In-App Messaging lambda (the fetch's test-device step), as the app names
// it: hands each fetch response to the campaign listener.
package campaigns;

import io.reactivex.rxjava3.functions.Consumer;
import protos.FetchResponse;

public final class ListenerConsumer implements Consumer<Object> {

    private final CampaignListener listener;

    public ListenerConsumer(CampaignListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object response) {
        listener.onCampaignsFetched((FetchResponse) response);
    }
}
