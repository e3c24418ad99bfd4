/*
 * Gives QuotaCheck total and used from RemoteConfig: mode 0 reads the API_ART_2 keys, any other
 * mode reads total from lowercase api_v2_free_number but used from API_V2_FREE_NUMBER_USED, names
 * matched exactly as written.
 */
package app.quota

import android.content.Context
import config.RemoteConfig

class Art2Quota(
	val context: Context,
	override val listener: QuotaCheck.QuotaListener, val mode: Int
) : QuotaCheck() {
	override val total: Long
		get() = when (mode) {
			0 -> RemoteConfig.getInstance().getLong("API_ART_2_FREE_NUMBER_TOTAL", 5L)
			else ->
				RemoteConfig.getInstance().getLong("api_v2_free_number", 5L)
		}

	override val used: Long
		get() = when (mode) {
			0 -> {
				RemoteConfig.getInstance().getLong("API_ART_2_FREE_NUMBER_USED", 0)


			}
			else -> RemoteConfig.getInstance().getLong("API_V2_FREE_NUMBER_USED", 0)

		}
}
