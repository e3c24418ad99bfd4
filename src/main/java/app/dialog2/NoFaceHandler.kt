package app.dialog2

import android.view.View
import app.listeners.DispatchClickListener

class NoFaceHandler internal constructor(private val dialog: PhotoEnhanceDialog) : () -> Unit {

    override fun invoke() {
        // The views change only while the dialog is showing; the event is logged either way.
        if (this.dialog.isShowing) {
            this.dialog.binding.layoutNoFace.visibility = View.VISIBLE
            this.dialog.binding.btnNoFaceAction.setOnClickListener(DispatchClickListener(this.dialog, 5))
        }

        com.facebook.appevents.i_2.b?.logEvent("SELECT_IMAGE_NO_FACE", null)
    }
}
