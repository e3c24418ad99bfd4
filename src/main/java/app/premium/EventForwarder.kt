/*
 * Callback that passes a product id to the premium dialog's trackEvent.
 */
package app.premium

internal class EventForwarder(private val dialog: PremiumPurchaseDialog) : Function1<String, Unit> {

    override fun invoke(productId: String) {
        dialog.trackEvent(productId)
    }
}
