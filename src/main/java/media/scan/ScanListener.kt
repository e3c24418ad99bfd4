package media.scan

import admodel.NativeAdHolder

/**
 * Receives start, stop and result events forwarded by ScanDelegate.
 */
interface ScanListener {
    fun onStart()
    fun onResult(result: NativeAdHolder)
    fun onStop()
}
