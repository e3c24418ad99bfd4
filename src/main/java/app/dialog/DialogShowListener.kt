/*
 * Recolouring happens in onShow because the title, message and buttons can be looked up only once
 * the dialog is shown; a view the dialog lacks comes back null and is skipped.
 */
package app.dialog

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

/** Colours a MessageDialogBuilder dialog once it shows: title, message and buttons by the builder's colour resources. */
class DialogShowListener(val dialog: AlertDialog, val builder: MessageDialogBuilder) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface) {
        val context = dialog.context
        dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)
            ?.setTextColor(ContextCompat.getColor(context, builder.titleColor))
        dialog.findViewById<TextView>(android.R.id.message)
            ?.setTextColor(ContextCompat.getColor(context, builder.messageColor))
        val buttonColor = ContextCompat.getColor(context, builder.buttonColor)
        // All three button slots are tried; a slot the dialog never set returns null from
        // getButton and is left alone.
        for (which in intArrayOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL)) {
            dialog.getButton(which)?.setTextColor(buttonColor)
        }
    }
}
