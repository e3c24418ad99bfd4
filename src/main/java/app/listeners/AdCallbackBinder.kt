package app.listeners

import app.ads.AdEventListener
import app.ads.model.AdCallback
import app.settings.AbTestSettings

class AdCallbackBinder : AdEventListener() {
    override fun bind(callback: AdCallback) {
        // Only one callback is held at a time; binding again replaces the previous one.
        AbTestSettings.getInstance().callback = callback
    }

    override fun onAdUnbound() {
        // Clears the callback on unbind so the settings singleton stops referencing it.
        AbTestSettings.getInstance().callback = null
    }
}
