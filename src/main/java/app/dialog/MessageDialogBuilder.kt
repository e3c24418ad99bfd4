/*
 * Holds dialog settings in mutable properties and turns them into an AlertDialog when create() is
 * called. Callers set the fields directly or use the chaining setters, then call create().
 * create() can give the title and message a custom font through a span over their full text, picks
 * the button set from buttonCount, and passes this builder to every button listener and to the
 * show listener.
 */
package app.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import app.listeners.DialogButtonClickListener
import com.devcraft.aiphotoeditor.R
import com.branovex.belbenor.App

class MessageDialogBuilder(val context: Context) {

    /**
     * Defaults to the app name, read through App.instance rather than through the context passed
     * in.
     */
    @JvmField var title = App.instance.resources.getString(R.string.app_name)
    @JvmField var message = ""
    var cancelable = true
    var canceledOnTouchOutside = true
    var titleColor = com.devcraft.aiphotoeditor.R.color.colorAccent
    var messageColor = com.devcraft.aiphotoeditor.R.color.colorAccent
    var buttonColor = com.devcraft.aiphotoeditor.R.color.colorAccent
    /**
     * -1 means no custom font. Any other value must be a font resource that loads, because
     * create() asserts the loaded font is non-null.
     */
    var titleFontRes: Int = -1
    var messageFontRes: Int = -1

    // 2 and 3 add a negative button next to the positive one; any other value shows only the positive button
    @JvmField var buttonCount = 1
    @JvmField var positiveButtonTextRes = com.devcraft.aiphotoeditor.R.string.ok
    var negativeButtonTextRes = com.devcraft.aiphotoeditor.R.string.cancel
    @JvmField var positiveCallback: () -> Unit = {}
    @JvmField var cancelCallback: () -> Unit = {}

    /**
     * Builds in this order: themed builder, title, buttons, message, then the dialog-level flags.
     * For example, buttonCount 2 gives a PositiveClickListener with index 0 and a
     * DialogButtonClickListener with index 1.
     */
    fun create(): AlertDialog {
        val builder = AlertDialog.Builder(ContextThemeWrapper(context, com.devcraft.aiphotoeditor.R.style.AppTheme))
        if (titleFontRes != -1) {
            val customTypefaceSpan = CustomTypefaceSpan(ResourcesCompat.getFont(App.instance, titleFontRes)!!)
            val titleString = SpannableString(title)
            // The span runs from 0 to the string length, so it covers the whole title.
            titleString.setSpan(customTypefaceSpan, 0, titleString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setTitle(titleString)
        } else {
            builder.setTitle(title)
        }
        when (buttonCount) {
            2 -> {
                builder.setPositiveButton(positiveButtonTextRes, PositiveClickListener(this, 0))
                builder.setNegativeButton(negativeButtonTextRes, DialogButtonClickListener(this, 1))
            }
            3 -> {
                builder.setPositiveButton(positiveButtonTextRes, ConfirmClickListener(this))
                builder.setNegativeButton(negativeButtonTextRes, CancelClickListener(this))
            }
            else -> builder.setPositiveButton(positiveButtonTextRes, DismissClickListener(this))
        }
        if (messageFontRes != -1) {
            val customTypefaceSpan = CustomTypefaceSpan(ResourcesCompat.getFont(App.instance, messageFontRes)!!)
            val messageString = SpannableString(message)
            messageString.setSpan(customTypefaceSpan, 0, messageString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setMessage(messageString)
        } else {
            builder.setMessage(message)
        }
        // The cancel flags are set on the created dialog, so they come after builder.create().
        val alertDialog = builder.create()
        // The show listener receives both the dialog and this builder.
        alertDialog.setOnShowListener(DialogShowListener(alertDialog, this))
        alertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside)
        alertDialog.setCancelable(cancelable)
        return alertDialog
    }

    /**
     * Returns this so calls can be chained before create().
     */
    fun setMessage(message: String): MessageDialogBuilder {
        this.message = message
        return this
    }

    /**
     * Changes only the text and the callback. buttonCount stays as it is, so this adds no button.
     */
    fun setPositiveButton(positiveButtonTextRes: Int, positiveCallback: () -> Unit): MessageDialogBuilder {
        this.positiveButtonTextRes = positiveButtonTextRes
        this.positiveCallback = positiveCallback
        return this
    }
}
