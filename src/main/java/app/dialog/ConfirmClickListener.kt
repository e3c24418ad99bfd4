package app.dialog

import android.content.DialogInterface

/** The confirm button of a three-type MessageDialogBuilder dialog: closes it and runs positiveCallback. */
class ConfirmClickListener(val builder: MessageDialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        builder.positiveCallback()
    }
}
