/*
 * Builds the save-choice dialog from dialog_save_animation, after checking that the layout holds
 * eight required child views. The window fills the width with a transparent background. A
 * BackKeyListener and click listeners built from this dialog and code 3 are attached to the
 * purchase and save rows. The SaveActionListener passed in is kept in a public field for the
 * handlers that receive the dialog.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.listeners.ActionClickListener
import app.purchase.ButtonClickListener
import com.devcraft.aiphotoeditor.R

class SaveAnimationDialog(context: Context, listener: SaveActionListener) : BaseDialog(context) {
    /**
     * Set once in init from the constructor argument.
     */
    val listener: SaveActionListener

    interface SaveActionListener {
        fun onSaveClick()
        fun onDiscardClick()
        fun onPurchaseClick()
    }

    init {
        this.listener = listener
        val view = layoutInflater.inflate(R.layout.dialog_save_animation, null, false)

        // Fails the same way a generated view binding does when a required child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Lookups whose results are discarded only check that these views exist; a missing one
        // throws before the dialog is built.
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_pro) ?: missingView(R.id.btn_pro)
        ViewBindings.findChildViewById<ImageView>(view, R.id.btn_pro_2) ?: missingView(R.id.btn_pro_2)
        val savePhoto = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_SavePhoto)
            ?: missingView(R.id.ctn_SavePhoto)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_down_1) ?: missingView(R.id.ic_down_1)
        ViewBindings.findChildViewById<ImageView>(view, R.id.ic_down_2) ?: missingView(R.id.ic_down_2)
        val purchase = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_purchase)
            ?: missingView(R.id.ll_purchase)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel) ?: missingView(R.id.tvCancel)
        ViewBindings.findChildViewById<TextView>(view, R.id.tvDiscard) ?: missingView(R.id.tvDiscard)

        // The layout's root must be a LinearLayout, or this cast throws.
        val linearLayout = view as LinearLayout
        window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        getWindow()!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView(linearLayout)
        setCanceledOnTouchOutside(false)
        // Taps outside do not close the dialog; key events go to BackKeyListener, back to onPurchaseClick.
        setOnKeyListener(BackKeyListener(this))
        // The purchase row opens the premium offer (onSaveClick); the save row shows an ad, then saves (onDiscardClick).
        purchase.setOnClickListener(ActionClickListener(this, 3))
        // The save row gets a ButtonClickListener with this dialog and code 3.
        savePhoto.setOnClickListener(ButtonClickListener(this, 3))
    }

    companion object {
        const val INITIAL_ID = 0
    }
}
