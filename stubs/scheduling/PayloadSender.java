// Stand-in for Data Transport's Uploader (com.google.android.datatransport.runtime.scheduling.jobscheduling),
// as the app names it: it keeps the client health metrics (metricsStore), reset after they were
// reported. There is no backend here, so nothing is sent.
package scheduling;

import persistence.LocalEventStore;

public final class PayloadSender {

    /** The store of dropped-event counts and the last report time. */
    public final LocalEventStore metricsStore;

    public PayloadSender(LocalEventStore metricsStore) {
        this.metricsStore = metricsStore;
    }
}
