/*
 * Receives the result of an enhance upload for one EnhanceVersion and updates MainActivityV2 to
 * match. Success stores the result path, sets uploadStatus to 1 and hands off to
 * handleRewardResult. Failure sets uploadStatus to -1, shows a toast and opens a full-screen retry
 * dialog. Choosing retry calls callEnhanceApi again with the same version and this same listener,
 * so each later failure shows the retry dialog again.
 */
package app.callbacks

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.zenrarix.Intro.view.IntroView
import com.zenrarix.Intro.view.main.MainActivityV2
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion

class RetryDialogListener(
    private val activity: MainActivityV2,
    private val version: EnhanceVersion,
) : IntroView.RetryListener {
    /**
     * The path may be null and is stored as given. The progress dialog is closed only after the
     * activity has handled the result.
     */
    override fun onSucess(dialog: AlertDialog, path: String?) {
        Log.d("TAG", "onSucess: $path")
        activity.uploadStatus = 1
        activity.resultPath = path
        activity.handleRewardResult()
        dialog.dismiss()
    }

    override fun onFailure(dialog: AlertDialog, e: Exception) {
        activity.uploadStatus = -1
        Toast.makeText(activity, activity.getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show()
        dialog.dismiss()
        // A plain Dialog built from the dilaog_retry layout replaces the dismissed one. Its
        // tvCancel view is used as retry and tvDiscard as cancel.
        val dialogToDownGrade = Dialog(activity)
        dialogToDownGrade.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogToDownGrade.setContentView(R.layout.dilaog_retry)
        dialogToDownGrade.window!!.setBackgroundDrawableResource(R.color.transparent)
        // Immersive sticky flags hide the status and navigation bars while the dialog shows.
        dialogToDownGrade.window!!.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        dialogToDownGrade.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val retry = dialogToDownGrade.findViewById<TextView>(R.id.tvCancel)
        retry.text = activity.getString(R.string.retry)
        val cancel = dialogToDownGrade.findViewById<TextView>(R.id.tvDiscard)
        cancel.text = activity.getString(R.string.cancel)
        val title = dialogToDownGrade.findViewById<TextView>(R.id.areyousure)
        title.text = activity.getString(R.string.title_retry_dialog)
        val des = dialogToDownGrade.findViewById<TextView>(R.id.tv_comment)
        des.text = activity.getString(R.string.des_retry_dialog)
        // Touches outside do not close the dialog, so only the two buttons do.
        dialogToDownGrade.setCanceledOnTouchOutside(false)
        dialogToDownGrade.show()
        // Only the retry button passes true. Cancel just dismisses, leaving uploadStatus at -1.
        val onResult: (Boolean) -> Unit = { isReTry: Boolean ->
            if (isReTry) {
                activity.callEnhanceApi(version, this)
            }
        }
        cancel.setOnClickListener {
            dialogToDownGrade.dismiss()
        }
        retry.setOnClickListener {
            dialogToDownGrade.dismiss()
            onResult(true)
        }
    }
}
