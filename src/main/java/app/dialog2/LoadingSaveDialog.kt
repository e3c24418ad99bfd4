/*
 * Builds a dialog that cannot be cancelled and shows a percentage driven by elapsed time, not by
 * any real progress. It checks that four child views exist, then binds the card root and the
 * percent text. A main-looper runnable refreshes the text every 600 ms, and dismiss removes all
 * pending callbacks to stop that loop.
 */
package app.dialog2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import app.belbenor.listeners.BaseActivity
import app.binding.LoadingSaveBinding
import com.devcraft.aiphotoeditor.R

class LoadingSaveDialog constructor(val activity: BaseActivity, context: Context) :
    BaseDialog(context) {

    val binding: LoadingSaveBinding
    /**
     * Denominator for the shown percent: 35000 ms elapsed shows 50%, and 69300 ms reaches 99%,
     * where the value stays.
     */
    val timeoutMillis: Int = 70000
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Set when the dialog is constructed, not when it is shown, so any delay before show already
     * counts.
     */
    var startTime = System.currentTimeMillis()

    init {
        val view = layoutInflater.inflate(R.layout.dialog_loading_save_animation, null, false)

        // Fails the same way a generated view binding does when a required child view is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        ViewBindings.findChildViewById<TextView>(view, R.id.areyousure) ?: missingView(R.id.areyousure)
        ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress)
            ?: missingView(R.id.progress)
        ViewBindings.findChildViewById<TextView>(view, R.id.tv_comment) ?: missingView(R.id.tv_comment)
        val tvPercent = ViewBindings.findChildViewById<TextView>(view, R.id.tvPercent)
            ?: missingView(R.id.tvPercent)

        val cardView = view as CardView
        binding = LoadingSaveBinding(cardView, tvPercent)
        // Full width, height fits the card.
        window!!.setLayout(MATCH_PARENT, WRAP_CONTENT)
        getWindow()!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView(cardView)
        setCanceledOnTouchOutside(false)

        handler.post(object : Runnable {
            override fun run() {
                // Example: 35000 * 100 / 70000 = 50 with integer division; 70000 ms gives 100,
                // which the cap turns into 99.
                binding.tvPercent.text =
                    "${((System.currentTimeMillis() - startTime).toInt() * 100 / timeoutMillis).let {
                        if (it > 99) {
                            99
                        } else {
                            it
                        }
                    }}%"
                // Re-posts itself every 600 ms on the main looper until dismiss removes it.
                handler.postDelayed(this, 600)
            }
        })

        // Also blocks the back key, so only a dismiss call closes the dialog.
        setCancelable(false)
    }

    override fun dismiss() {
        super.dismiss()
        // Passing null clears every runnable and message on this handler, which ends the
        // self-posting update loop.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
