/*
 * Supplies QuotaCheck with total and used counts read from RemoteConfig: mode 0 reads the
 * ANIMATION_FREE_NUMBER keys, any other mode the API_ART_8 keys, each read again on every access.
 */
package app.quota

import android.content.Context
import config.RemoteConfig

class AnimationQuota(
	val context: Context,
	override val listener: QuotaCheck.QuotaListener,
	val mode: Int
) : QuotaCheck() {
	override val total: Long
		get() = when (mode) {
			0 -> RemoteConfig.getInstance().getLong("ANIMATION_FREE_NUMBER_TOTAL", 4)
			else ->RemoteConfig.getInstance().getLong("API_ART_8_FREE_NUMBER_TOTAL", 3)
		}

	override val used: Long
		get() = when (mode) {
			0 -> RemoteConfig.getInstance().getLong("ANIMATION_FREE_NUMBER_USED", 0)
			else -> RemoteConfig.getInstance().getLong("API_ART_8_FREE_NUMBER_USED", 0)
		}
}
