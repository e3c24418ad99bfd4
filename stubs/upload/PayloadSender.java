// Stand-in for Data Transport's Uploader (com.google.android.datatransport.runtime.scheduling.jobscheduling),
// as the app names it: it works on the local event store (store). There is no backend here, so no
// event is ever sent.
package upload;

import eventstore.EventStore;

public final class PayloadSender {

    /** The local store of waiting events. */
    public final EventStore store;

    public PayloadSender(EventStore store) {
        this.store = store;
    }
}
