/*
 * Forwards each start, stop and result callback to the host's listener, passing the loaded
 * NativeAdHolder unchanged.
 */
package callback

import admodel.NativeAdHolder

class NativeAdLoadDelegate(val host: NativeAdLoadHost) : StateCallback() {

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
