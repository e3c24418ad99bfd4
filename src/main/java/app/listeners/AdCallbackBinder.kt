/*
 * Stores the bound interstitial ad as the shared callback on the AbTestSettings singleton, and
 * sets that callback back to null when the ad is unbound.
 */
package app.listeners

import app.ads.AdEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd as AdCallback
import app.config.AbTestSettings

class AdCallbackBinder : AdEventListener() {
    override fun bind(callback: AdCallback) {
        AbTestSettings.getInstance().callback = callback
    }

    override fun onAdUnbound() {
        AbTestSettings.getInstance().callback = null
    }
}
