package app.aigenerate

import android.view.View

/** Click actions of the AI-generate settings screen. */
object AiGenerateActions {
    /** Takes the click and does nothing, so a tap on a header view does not reach what lies below. */
    @JvmField val noOp = View.OnClickListener { }
}
