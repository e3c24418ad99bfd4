// Stand-in for Data Transport's WorkInitializer (com.google.android.datatransport.runtime.scheduling.jobscheduling),
// as the app names it: at start-up every target that has events waiting is handed to the work
// scheduler again.
package scheduling;

import eventstore.EventStore;
import transport.DeliveryContext;

public final class WorkInitializer {

    public final EventStore eventStore;
    public final Scheduler scheduler;

    public WorkInitializer(EventStore eventStore, Scheduler scheduler) {
        this.eventStore = eventStore;
        this.scheduler = scheduler;
    }

    /** Plans the upload of a target's events (attempt counts from 1). */
    public interface Scheduler {
        void schedule(DeliveryContext context, int attempt);
    }
}
