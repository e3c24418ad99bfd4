package app.dialog

import android.content.DialogInterface

/** The positive button of a two-button MessageDialogBuilder dialog: closes it and runs positiveCallback. */
class PositiveClickListener(val builder: MessageDialogBuilder, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        builder.positiveCallback()
    }
}
