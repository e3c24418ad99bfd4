package billing;

import event.AppEvent;

/** Bus event posted when a purchase completed on a screen. */
public final class PurchaseEvent extends AppEvent {
}
