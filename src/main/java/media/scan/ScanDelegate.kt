package media.scan

import callback.StateCallback
import admodel.NativeAdHolder

/**
 * Relays each StateCallback event to the host's listener; results pass through unchanged.
 */
class ScanDelegate(val host: ScanHost) : StateCallback() {

    override fun onStart() {
        host.listener.onStart()
    }

    override fun onStop() {
        host.listener.onStop()
    }

    override fun onResult(result: NativeAdHolder) {
        host.listener.onResult(result)
    }
}
