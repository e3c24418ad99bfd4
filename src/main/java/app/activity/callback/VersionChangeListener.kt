/*
 * Updates the style selection on MainActivityOp3. The adapter redraws the old and new positions,
 * the chosen version is stored in style, and the logo view is enabled.
 */
package app.activity.callback

import app.ui.style.StyleListAdapter
import com.zenrarix.aigenerate.activity.MainActivityOp3
import enhance.EnhanceVersion

class VersionChangeListener(val activity: MainActivityOp3):
    StyleListAdapter.OnStyleSelectedListener {

    override fun onItemSelected(position: Int, versionEnhance: EnhanceVersion) {
        activity.styleAdapter?.apply {
            // The old position must be notified before selectedPosition is overwritten, since
            // afterwards it is no longer known.
            notifyItemChanged(selectedPosition)
            selectedPosition = position
            notifyItemChanged(position)
        }
        activity.style = versionEnhance
        activity.binding.logo.isEnabled = true
    }
}
