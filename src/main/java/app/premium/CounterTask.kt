/*
 * Timer job that hands each tick to the dialog's main-thread handler.
 */
package app.premium

import java.util.TimerTask

internal class CounterTask(private val dialog: PremiumPurchaseDialog) : TimerTask() {

    override fun run() {
        dialog.handler.post(CounterUpdater(dialog))
    }
}
