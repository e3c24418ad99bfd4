/*
 * Advances the dialog's displayed photo-enhancement count by a random step on each tick, saves the
 * new value back to RemoteConfig and shows it with digit grouping.
 */
package app.premium

import java.text.NumberFormat
import config.RemoteConfig
import kotlin.random.Random

internal class CounterUpdater(private val dialog: PremiumPurchaseDialog) : Runnable {

    override fun run() {
        // The upper bound of nextLong is exclusive, so each step is 1 to 9; for example, 10923312
        // + 5 shows as 10,923,317 in a comma-grouping locale.
        val increment = Random.nextLong(1, 10)
        val oldValue = RemoteConfig.getInstance().getLong("PHOTO_ENHANCE_COUNT", 10923312L) + increment
        val photoEnhanceCount = if (oldValue < Long.MAX_VALUE) {
            oldValue
        } else {
            10923312L
        }
        RemoteConfig.getInstance().setLong("PHOTO_ENHANCE_COUNT", photoEnhanceCount)
        dialog.binding.counterView.text = NumberFormat.getInstance().apply {
            isGroupingUsed = true
        }.format(photoEnhanceCount)
    }
}
