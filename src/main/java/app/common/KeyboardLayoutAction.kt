/*
 * Resizes the activity's content child to the visible window frame whenever that frame's bottom
 * edge moves, such as when a soft keyboard opens. The bottom is recorded in the shared
 * KeyboardInsetHelper, so unchanged frames cause no work.
 */
package app.common

class KeyboardLayoutAction(
    private val helper: KeyboardInsetHelper,
) : () -> Unit {
    override fun invoke() {
        helper.contentRoot?.getWindowVisibleDisplayFrame(helper.visibleFrame)
        val bottom = helper.visibleFrame.bottom

        // Example: a bottom moving from 2200 to 1400 sets the height to 1400 and lays the child
        // out in the frame, shifted by the root's position. With no content root, the frame stays
        // all zeros, bottom 0 equals the initial lastVisibleBottom, and nothing changes.
        if (bottom != helper.lastVisibleBottom) {
            helper.contentParams?.height = bottom
            helper.contentChild?.layout(
                helper.visibleFrame.left - (helper.contentRoot?.x?.toInt() ?: 0),
                helper.visibleFrame.top - (helper.contentRoot?.y?.toInt() ?: 0),
                helper.visibleFrame.right - (helper.contentRoot?.x?.toInt() ?: 0),
                helper.visibleFrame.bottom - (helper.contentRoot?.y?.toInt() ?: 0),
            )
            helper.contentChild?.requestLayout()
            helper.lastVisibleBottom = bottom
        }
    }
}
