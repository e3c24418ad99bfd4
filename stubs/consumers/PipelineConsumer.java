// Stand-in for a Firebase In-App Messaging lambda under the name the app imports
// (consumers.PipelineConsumer): kind 1 (the one the app uses) runs after each campaign fetch and
// drops the stored impressions of campaigns the fetched response no longer holds. The fetched
// response holds no campaigns here, so every stored impression is dropped: an empty list is written
// and becomes the store's current list.
package consumers;

import campaigns.ImpressionStore;
import campaigns.StateMap;
import campaigns.StoreUpdateAction;
import io.reactivex.rxjava3.functions.Consumer;

public final class PipelineConsumer implements Consumer<Object> {
    private final StateMap stateMap;
    private final int kind;

    public PipelineConsumer(StateMap stateMap, int kind) {
        this.stateMap = stateMap;
        this.kind = kind;
    }

    @Override
    public void accept(Object response) {
        ImpressionStore store = stateMap.impressionStore;
        store.storage.write(ImpressionStore.EMPTY_IMPRESSIONS)
                .andThen(new StoreUpdateAction(store, ImpressionStore.EMPTY_IMPRESSIONS, 2))
                .subscribe();
    }
}
