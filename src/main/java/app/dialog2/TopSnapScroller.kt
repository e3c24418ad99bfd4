package app.dialog2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        // The target item's top lines up with the list's top.
        return SNAP_TO_START
    }
}
