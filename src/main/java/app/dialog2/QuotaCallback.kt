package app.dialog2

import app.quota.QuotaCheck

/** A quota check's answer in the enhance dialog's words: a free use is left, or the free uses are spent. */
interface QuotaCallback : QuotaCheck.QuotaListener {
    fun onFreeAvailable()
    fun onFreeExhausted()

    override fun onWithinQuota() = onFreeAvailable()
    override fun onQuotaExceeded() = onFreeExhausted()
}
