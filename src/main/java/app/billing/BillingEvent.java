package app.billing;

import event.AppEvent;

/** Bus event about billing, as the landing screen logs it. */
public final class BillingEvent extends AppEvent {
}
