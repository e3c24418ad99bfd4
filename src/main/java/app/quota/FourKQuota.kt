/*
 * Supplies QuotaCheck with total and used counts fetched from RemoteConfig on each access: mode 0
 * reads the API_4K keys and any other mode the API_ART_7 keys, so check() compares one feature's
 * counts.
 */
package app.quota

import android.content.Context
import config.RemoteConfig

class FourKQuota(
	val context: Context,
	override val listener: QuotaCheck.QuotaListener,
	val mode: Int
) : QuotaCheck() {
	override val total: Long
		get() = when (mode) {
			0 -> RemoteConfig.getInstance().getLong("API_4K_FREE_NUMBER_TOTAL", 3)

			else -> {
				RemoteConfig.getInstance().getLong("API_ART_7_FREE_NUMBER_TOTAL", 3)
			}
		}

	override val used: Long
		get() = when (mode) {
			0 ->
				RemoteConfig.getInstance().getLong("API_4K_FREE_NUMBER_USED", 0)
			else ->
				RemoteConfig.getInstance().getLong("API_ART_7_FREE_NUMBER_USED", 0)
		}
}
