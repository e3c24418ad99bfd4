// Stand-in for Data Transport's AutoValue_PersistedEvent, as the app names it: the persisted event
// made from a row id, target and event.
package eventstore;

import transport.Event;
import transport.TransportTarget;

public final class StoredEvent extends PersistedEvent {

    private final long id;
    private final TransportTarget target;
    private final Event event;

    public StoredEvent(long id, TransportTarget target, Event event) {
        this.id = id;
        this.target = target;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportTarget getTarget() {
        return target;
    }

    @Override
    public Event getEvent() {
        return event;
    }
}
