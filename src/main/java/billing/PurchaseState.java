package billing;

import event.AppEvent;

/** Bus event about the purchase state; PurchaseResult is the one posted. */
public abstract class PurchaseState extends AppEvent {
}
