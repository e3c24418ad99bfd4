/*
 * Records the chosen AnimationMode on the dialog and smooth-scrolls rvVersions, mapping positions
 * 0–1 to 0, positions 3–4 to 4 and any other position to itself.
 */
package app.dialog2

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AnimationClickListener
import app.model.AnimationMode

class VersionSelectHandler internal constructor(
    private val dialog: PhotoEnhanceDialog,
    private val scroller: RecyclerView.SmoothScroller
) : AnimationClickListener {

    override fun onAnimationSelected(version: AnimationMode, position: Int) {
        dialog.animationMode = version

        when (position) {
            0,
            1 -> scroller.targetPosition = 0

            3,
            4 -> scroller.targetPosition = 4

            else -> scroller.targetPosition = position
        }
        // Nothing scrolls if rvVersions has no layout manager.
        dialog.binding.rvVersions.layoutManager?.startSmoothScroll(scroller)
    }
}
