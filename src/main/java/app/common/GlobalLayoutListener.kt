package app.common

import android.view.ViewTreeObserver

/** Global-layout callback of a KeyboardInsetHelper: each layout pass re-fits the content above the keyboard. */
class GlobalLayoutListener(private val helper: KeyboardInsetHelper) : ViewTreeObserver.OnGlobalLayoutListener {
    private val action = KeyboardLayoutAction(helper)

    override fun onGlobalLayout() = action()
}
