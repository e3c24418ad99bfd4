package event;

/** Base of the events posted on the app's event bus (billing.BillingHolder). */
public abstract class AppEvent {
}
