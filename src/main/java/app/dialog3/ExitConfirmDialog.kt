/*
 * Builds a modal exit-confirmation dialog with OK and Cancel buttons. It paints the OK label with
 * a two-color gradient. Each button's click goes to a listener built with this dialog and a
 * numeric code, and only the OK listener also receives the caller's Boolean callback.
 */
package app.dialog3

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView
import app.dialog2.BaseDialog
import app.listeners.DialogOptionClickListener
import app.listeners.MultiActionClickListener
import com.devcraft.aiphotoeditor.R

class ExitConfirmDialog(
    mContext: Context,
    callback: (Boolean) -> Unit
) : BaseDialog(mContext) {

    lateinit var btnOk: TextView
    lateinit var btnCancel: TextView

    init {
        setContentView(R.layout.dialog_question_exit)

        btnOk = this.findViewById(R.id.btn_ok)
        btnCancel = this.findViewById(R.id.btn_cancel)

        setCanceledOnTouchOutside(false)
        // Back presses and outside taps are both ignored, so the dialog closes only through code
        // such as the button listeners.
        setCancelable(false)

        val colors = intArrayOf(Color.parseColor("#4B5DFB"), Color.parseColor("#33D8F4"))
        val width = btnOk.paint.measureText(btnOk.text.toString())
        // The width is measured from the text the layout set at construction, so the gradient
        // spans exactly that string, and CLAMP holds the end color beyond it.
        val shader = LinearGradient(0f, 0f, width, btnOk.textSize, colors, null, Shader.TileMode.CLAMP)
        btnOk.paint.shader = shader

        btnOk.setOnClickListener(DialogOptionClickListener(this, callback, 3))
        btnCancel.setOnClickListener(MultiActionClickListener(this, 6))
    }

    companion object {

        const val DEFAULT_CODE = 0
    }
}
