/*
 * Reports SELECT_IMAGE_HAS_FACE through logEvent (skipped when i_2.b is null), then hides the
 * PhotoEnhanceDialog's no-face layout.
 */
package app.dialog2

import android.view.View

class FaceFoundHandler internal constructor(private val dialog: PhotoEnhanceDialog) : () -> Unit {

    override fun invoke() {
        com.facebook.appevents.i_2.b?.logEvent("SELECT_IMAGE_HAS_FACE", null)

        this.dialog.binding.layoutNoFace.visibility = View.GONE
    }
}
