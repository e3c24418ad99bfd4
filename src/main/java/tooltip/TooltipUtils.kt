/*
 * Shows a tooltip only while a stored flag is unset. showOnce reads a boolean from the "data"
 * preferences and returns early if it is true. Otherwise it fills an f_2 with the message, colors,
 * a CallbackAdapter and a weak reference to the target, then builds a b_2 from it. It then calls
 * l() at once or defers that call to an e_2 layout listener.
 */
package tooltip

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import e3.b_2
import e3.e_2
import e3.f_2
import java.lang.ref.WeakReference

object TooltipUtils {

    val presenter = TooltipPresenter()

    interface TooltipCallback {
        fun onComplete()
    }

    class TooltipPresenter {
        fun showOnce(
            activity: AppCompatActivity,
            targetView: View,
            message: String,
            callback: TooltipCallback
        ) {
            // Opens the app's main preferences file; the result is not used
            activity.getSharedPreferences("SHARE_PREFERENCES_NAME", Context.MODE_PRIVATE)

            val prefs = activity.getSharedPreferences("data", Context.MODE_PRIVATE)
            val isShownTip = prefs.getBoolean("IS_SHOW_TOOL_TIPS", false)


            // A missing key reads as false, so the first call on a fresh install goes on to show.
            if (isShownTip) {

                return
            }


            val builder = f_2(activity).apply {
                b = message
                e = 2
                c = Color.parseColor("#1F2937")
                d = Color.parseColor("#FFFFFF")


                h.clear()
                h.add(b_2.a_2.TOP)

                j = CallbackAdapter(callback)

                i = WeakReference(targetView)

                if (f == null) f = true

                if (g == null) g = true
            }

            val bubbleShowCase = b_2(builder)

            builder.i?.let {

                val targetView = it.get()!!

                // A zero height or width means the view has not been laid out yet, so l() is left
                // to the listener.
                if (targetView.height != 0 && targetView.width != 0) {

                    bubbleShowCase.l()
                } else {

                    // Wait until the target view has been laid out before showing
                    builder.k = e_2(builder, bubbleShowCase, targetView)

                    targetView.viewTreeObserver.addOnGlobalLayoutListener(builder.k)
                }
            } ?: run {

                bubbleShowCase.l()
            }


            activity.getSharedPreferences("SHARE_PREFERENCES_NAME", Context.MODE_PRIVATE)
            // The flag is saved whether l() ran now or was deferred, and apply() writes it
            // asynchronously.
            val editor = prefs.edit()
            editor.putBoolean("IS_SHOW_TOOL_TIPS", true)
            editor.apply()
        }
    }
}
