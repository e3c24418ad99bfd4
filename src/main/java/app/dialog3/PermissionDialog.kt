/*
 * Shows a modal permission-request dialog with Cancel and Access buttons and draws the Access
 * label in a two-color gradient. The same PermissionCallback goes to both button listeners, each
 * tagged with its own code: 2 for Access and 1 for Cancel.
 */
package app.dialog3

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import app.activity.callback.DialogClickListener
import app.dialog2.BaseDialog
import app.listeners.DialogButtonListener
import com.devcraft.aiphotoeditor.R

class PermissionDialog(
    mContext: Context,
    callback: PermissionCallback
) : BaseDialog(mContext) {

    lateinit var btnCancel: TextView
    lateinit var btnAccess: TextView

    init {
        setContentView(R.layout.dialog_permission_question)

        btnCancel = this.findViewById(R.id.btn_cancel_permission)
        btnAccess = this.findViewById(R.id.btn_access_permission)

        setCanceledOnTouchOutside(false)
        // With cancelling disabled, neither the back button nor a tap outside closes the dialog,
        // so the user has to pick one of the two buttons.
        setCancelable(false)

        // Apply gradient to btnAccess text
        val colors = intArrayOf(Color.parseColor("#4B5DFB"), Color.parseColor("#33D8F4"))
        val width = btnAccess.paint.measureText(btnAccess.text.toString())
        // The gradient runs from the origin to the measured text width and the text size, so its
        // end color sits at the last character of the current label.
        val shader = LinearGradient(0f, 0f, width, btnAccess.textSize, colors, null, Shader.TileMode.CLAMP)
        btnAccess.paint.shader = shader

        // Sets the click listeners
        btnAccess.setOnClickListener(DialogButtonListener(this, callback, 2))
        btnCancel.setOnClickListener(DialogClickListener(this, callback, 1))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
