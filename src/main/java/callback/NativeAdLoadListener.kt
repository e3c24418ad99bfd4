package callback

import admodel.NativeAdHolder

/**
 * Receives start, stop and result events forwarded by NativeAdLoadDelegate.
 */
interface NativeAdLoadListener {
    fun onStart()
    fun onResult(result: NativeAdHolder)
    fun onStop()
}
