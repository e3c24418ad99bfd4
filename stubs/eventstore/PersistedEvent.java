// Stand-in for Data Transport's PersistedEvent (com.google.android.datatransport.runtime.scheduling.persistence),
// as the app names it: an event read from the store, with its row id and where it goes.
package eventstore;

import transport.Event;
import transport.TransportTarget;

public abstract class PersistedEvent {

    PersistedEvent() {
    }

    public abstract long getId();

    public abstract TransportTarget getTarget();

    public abstract Event getEvent();
}
