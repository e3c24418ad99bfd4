package callback

import android.app.Activity
import android.content.Context

/**
 * Holds the contexts and the listener that NativeAdLoadDelegate forwards callback events to.
 */
class NativeAdLoadHost(val appContext: Context, val activity: Activity,val listener: NativeAdLoadListener)
