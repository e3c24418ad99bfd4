// Stand-in for Facebook SDK's on-device processing service check (used as app.analytics.PurchaseCheck):
// the SDK sends purchase and custom events to the Facebook app's service when that app is installed;
// analytics is not rebuilt, so this only asks the package manager whether such a service exists.
package app.analytics

import android.content.Intent
import graph.auth.ExecutorHolder
import java.util.concurrent.Executor

object PurchaseCheck {
    /** Cached answer of findPurchaseSource (null until it has run). */
    @JvmField
    var hasPurchase: Boolean? = null

    /** The kinds of event sent to the service, with the name they are sent under. */
    enum class EventKind(val eventName: String) {
        MOBILE_APP_INSTALL("MOBILE_APP_INSTALL"),
        CUSTOM_APP_EVENTS("CUSTOM_APP_EVENTS")
    }

    /** The Facebook app's receiver service if the device has one, else null. */
    @JvmStatic
    fun findPurchaseSource(executor: Executor): Intent? {
        val intent = Intent("ReceiverService").setPackage("com.facebook.katana")
        val found = ExecutorHolder.getApplicationContext().packageManager.resolveService(intent, 0)
        return if (found != null) intent else null
    }
}
