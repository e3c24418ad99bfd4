package event;

/** Base of the events posted on the app's event bus (event.EventBus). */
public abstract class AppEvent {
}
