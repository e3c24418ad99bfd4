/*
 * Runs the supplied action when an ad closes, fails to show or signals the next action; only a
 * close also clears the shared AbTestSettings callback.
 */
package app.listeners

import app.ads.AdEventListener
import app.config.AbTestSettings

class CallbackListener(val action: () -> Unit) : AdEventListener() {
    override fun onAdClosed() {
        AbTestSettings.getInstance().callback = null
        action()
    }

    override fun onAdFailedToShow() {
        action()
    }

    override fun onNextAction() {
        action()
    }
}
