/*
 * Feeds QuotaCheck its total and used counts from RemoteConfig, re-read at each access: mode 0
 * uses the API_ART_1 keys and any other mode the API_COLOR_1 keys, so check() judges that mode
 * alone.
 */
package app.quota

import android.content.Context
import config.RemoteConfig

class Art1Quota(
	val context: Context,
	override val listener: QuotaCheck.QuotaListener,
	val mode: Int
) : QuotaCheck() {
	override val total: Long
		get() = when (mode) {
			0 -> RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_TOTAL", 5L)
			else -> RemoteConfig.getInstance().getLong("API_COLOR_1_FREE_NUMBER_TOTAL", 3L)
		}

	override val used: Long
		get() = when (mode) {
			0 -> RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_USED", 0L)
			else -> RemoteConfig.getInstance().getLong("API_COLOR_1_FREE_NUMBER_USED", 0L)
		}
}
