/*
 * Callback that closes the premium dialog through its tracked dismiss path.
 */
package app.premium

internal class DismissAction(private val dialog: PremiumPurchaseDialog) : Function0<Unit> {

    override fun invoke() {
        dialog.dismissAndTrack()
    }
}
