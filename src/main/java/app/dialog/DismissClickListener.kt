package app.dialog

import android.content.DialogInterface

/** The only button of a one-button MessageDialogBuilder dialog: closes it and runs positiveCallback. */
class DismissClickListener(val builder: MessageDialogBuilder) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        builder.positiveCallback()
    }
}
