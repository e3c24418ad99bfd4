package app.dialog2

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the dialogs that only their own buttons close (owner is the dialog, kind which
 * one set it): it swallows the back key and lets every other key through.
 */
class BackKeyListener @JvmOverloads constructor(val owner: Dialog, val kind: Int = 0) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean =
        keyCode == KeyEvent.KEYCODE_BACK
}
