package app.premium

import android.view.View
import android.view.WindowInsets

/**
 * Insets listener of the premium screen's view chain: the views take no padding for the system
 * bars, so the content draws edge to edge; the insets are passed on unchanged.
 */
class InsetsPassThroughListener private constructor() : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets = insets

    companion object {
        @JvmField val instance = InsetsPassThroughListener()
    }
}
