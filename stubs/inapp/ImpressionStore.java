// Stand-in for Firebase In-App Messaging's ImpressionStorageClient, as the app's campaign filter
// names it: gives the campaigns already shown, as kept by the campaign store it reads.
package inapp;

import protos.ImpressionList;
import reactive.MaybeValue;

public final class ImpressionStore {

    private final campaigns.ImpressionStore store;

    public ImpressionStore(campaigns.ImpressionStore store) {
        this.store = store;
    }

    /** The impressions kept now. */
    public MaybeValue<ImpressionList> loadImpressions() {
        return MaybeValue.of(store.current());
    }
}
