package media.scan

import android.app.Activity
import android.content.Context

/**
 * Holds the contexts and the listener that ScanDelegate forwards callback events to.
 */
class ScanHost(val appContext: Context, val activity: Activity,val listener: ScanListener)
