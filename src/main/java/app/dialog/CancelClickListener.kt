package app.dialog

import android.content.DialogInterface

/** The cancel button of a three-type MessageDialogBuilder dialog: closes it and runs cancelCallback. */
class CancelClickListener(val builder: MessageDialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        builder.cancelCallback()
    }
}
