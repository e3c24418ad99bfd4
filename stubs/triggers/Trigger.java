// Stand-in for Firebase In-App Messaging's TriggeringCondition proto, as the app names it: what
// shows a campaign: one of the in-app messaging triggers, or an analytics event by name.
package triggers;

public final class Trigger {

    private final Type triggerType;
    private final Event event;

    public Trigger(Type triggerType, Event event) {
        this.triggerType = triggerType;
        this.event = event;
    }

    public Type getTriggerType() {
        return triggerType;
    }

    /** The analytics event (an event with an empty name when the trigger is not an event). */
    public Event getEvent() {
        return event;
    }

    public enum Type {
        UNKNOWN_TRIGGER,
        APP_LAUNCH,
        ON_FOREGROUND
    }

    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
