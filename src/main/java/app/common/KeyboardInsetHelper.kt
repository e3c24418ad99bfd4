/*
 * Gathers, once at construction, the state that KeyboardLayoutAction works on: the activity's
 * content frame, its first child and that child's FrameLayout params. The params stay null if no
 * child exists yet or the child uses another params type.
 */
package app.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class KeyboardInsetHelper(activity: Activity) {
    var contentRoot: ViewGroup? =
        (activity.window?.decorView?.findViewById<View>(android.R.id.content)
            ?: activity.findViewById<View>(android.R.id.content))
                as? ViewGroup

    var contentChild: View? = contentRoot?.getChildAt(0)
    val contentParams: FrameLayout.LayoutParams? =
        contentChild?.layoutParams as? FrameLayout.LayoutParams

    val visibleFrame = Rect()
    /**
     * Starts at 0, so the first visible frame with a non-zero bottom gets applied.
     */
    var lastVisibleBottom = 0
    var viewTreeObserver: ViewTreeObserver? = null
    val globalLayoutListener = GlobalLayoutListener(this)
}
