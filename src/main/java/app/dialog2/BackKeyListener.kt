package app.dialog2

import android.app.Dialog
import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Key listener of the dialogs that only their own buttons close (owner is the dialog, kind which
 * one set it): it swallows the back key and lets every other key through. On the animation save
 * dialog, back (its key up) goes to the dialog's onPurchaseClick, which closes it.
 */
class BackKeyListener @JvmOverloads constructor(val owner: Dialog, val kind: Int = 0) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (owner is SaveAnimationDialog && keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            owner.listener.onPurchaseClick()
        }
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
