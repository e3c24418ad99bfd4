// Stand-in for Firebase In-App Messaging's TriggeredInAppMessage, as the app names it: a message and
// the event name that triggered it.
package app.messagemodel;

public final class TriggeredRecord {

    public final EventRecord message;
    public final String triggeringEvent;

    public TriggeredRecord(EventRecord message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
