/*
 * Base quota gate: check() calls onWithinQuota while used is below total, else onQuotaExceeded.
 */
package app.quota

abstract class QuotaCheck {
	abstract val total: Long
	abstract val used: Long
	abstract val listener: QuotaListener
	fun check() {
		if (used < total) listener.onWithinQuota()
		else listener.onQuotaExceeded()
	}

	interface QuotaListener {
		fun onWithinQuota()
		fun onQuotaExceeded()
	}
}
