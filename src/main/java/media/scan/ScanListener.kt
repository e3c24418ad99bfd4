package media.scan

import admodel.LanguageState

/**
 * Receives start, stop and result events forwarded by ScanDelegate.
 */
interface ScanListener {
    fun onStart()
    fun onResult(result: LanguageState)
    fun onStop()
}
