/*
 * Combines an executor readiness check, the flag returned by d0_2.C and a lazily computed result
 * of PurchaseCheck.findPurchaseSource into one yes/no answer. The lookup result lives in
 * PurchaseCheck and is shared by every call in the process, and any failure is reported to
 * ErrorReporter and turns into false.
 */
package app.analytics

import androidx.annotation.RestrictTo
import com.facebook.internal.d0_2
import errors.ErrorReporter
import graph.auth.ExecutorHolder

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object PurchaseEventGate {

    @JvmField
    val purchaseEvents: Set<String> = setOf(
        "fb_mobile_purchase",
        "StartTrial",
        "Subscribe"
    )

    /**
     * True when the executor is not ready, [d0_2.C] is false and a purchase source is found.
     * False on any error.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        if (ErrorReporter.isDisabled(PurchaseEventGate::class.java)) return false
        return try {
            val executor = ExecutorHolder.getExecutor()
            if (ExecutorHolder.isReady(executor) || d0_2.C()) return false
            // The lookup result is cached in PurchaseCheck.hasPurchase.
            var hasPurchase = false
            if (!ErrorReporter.isDisabled(PurchaseCheck::class.java)) {
                try {
                    // The lookup runs only while the cache is null, so a false result is stored as
                    // well and is not retried on later calls.
                    if (PurchaseCheck.hasPurchase == null) {
                        PurchaseCheck.hasPurchase = PurchaseCheck.findPurchaseSource(ExecutorHolder.getExecutor()) != null
                    }
                    hasPurchase = PurchaseCheck.hasPurchase ?: false
                } catch (e: Throwable) {
                    // If findPurchaseSource throws, the assignment never happens and the cache
                    // stays null, so the next call tries the lookup again.
                    ErrorReporter.handleThrowable(e, PurchaseCheck::class.java)
                    hasPurchase = false
                }
            }
            hasPurchase
        } catch (e: Throwable) {
            ErrorReporter.handleThrowable(e, PurchaseEventGate::class.java)
            false
        }
    }
}
