package app.dialog2

import android.view.View
import android.widget.CompoundButton
import com.devcraft.aiphotoeditor.R

/** The privacy dialog's "I agree" box: continue can be pressed only while it is checked. */
class SecureCheckListener(val dialog: PurchaseDialogFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        val continueButton = dialog.view?.findViewById<View>(R.id.tv_continue) ?: return
        continueButton.isEnabled = isChecked
        continueButton.alpha = if (isChecked) 1f else 0.5f
    }
}
