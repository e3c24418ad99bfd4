package confirm

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.dialog.MessageDialogBuilder
import com.devcraft.aiphotoeditor.R

/**
 * A confirm dialog: message, a positive button with its action, and with type 2 or 3 a cancel
 * button as well. Built by MessageDialogBuilder.
 */
class ConfirmDialogBuilder(val context: Context) {
    var message = ""
    var type = 1
    private var positiveTextRes = R.string.ok
    private var positiveCallback: () -> Unit = {}

    fun setPositiveButton(textRes: Int, callback: () -> Unit): ConfirmDialogBuilder {
        positiveTextRes = textRes
        positiveCallback = callback
        return this
    }

    fun build(): AlertDialog {
        val builder = MessageDialogBuilder(context)
        builder.message = message
        builder.buttonCount = type
        builder.setPositiveButton(positiveTextRes, positiveCallback)
        return builder.create()
    }
}
