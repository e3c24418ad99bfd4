// Stand-in for the Facebook SDK's EventDeactivationManager (com.facebook.appevents.eventdeactivation),
// as the app names it: removes from a batch the app events the server marked deprecated. No server
// settings reach this app, so no event is marked and the batch stays as it is.
package events;

import java.util.List;

public final class EventListProcessor {

    private EventListProcessor() {
    }

    public static void process(List<?> events) {
    }
}
