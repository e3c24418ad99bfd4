/*
 * Reacts to the result of an enhance request on MainActivityOp3, using uploadStatus as a shared
 * flag: -1 after a failed detection, 1 after success. On failure it shows a toast, dismisses the
 * given dialog and builds a full-screen retry dialog. That dialog's confirm button calls
 * requestApi again with the same version and this listener, so the next failure or success comes
 * back here. On success it stores the path as resultPath, or an empty string when null, and calls
 * onRewardResult before dismissing the dialog.
 */
package app.activity.callback

import android.app.Dialog
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.listeners.DialogButtonListener
import app.listeners.NavigationClickListener
import com.zenrarix.Intro.view.IntroView
import com.zenrarix.aigenerate.activity.MainActivityOp3
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion

class RetryDialogListener(
    val activity: MainActivityOp3,
    val version: EnhanceVersion
) : IntroView.RetryListener {

    override fun onDetectFailed(dialog: AlertDialog, e: Exception) {
        activity.uploadStatus = -1
        Toast.makeText(activity, activity.getString(R.string.is_not_detect), Toast.LENGTH_SHORT).show()
        dialog.dismiss()

        val retryDialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dilaog_retry)
            window!!.apply {
                setBackgroundDrawableResource(R.color.transparent)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }

        // The view with id tvCancel serves as the retry button and tvDiscard as cancel; the labels
        // set below reflect that mapping.
        val tvConfirm = retryDialog.findViewById<TextView>(R.id.tvCancel)
        tvConfirm.text = activity.getString(R.string.retry)

        val cancelButton = retryDialog.findViewById<TextView>(R.id.tvDiscard)
        cancelButton.text = activity.getString(R.string.cancel)

        retryDialog.findViewById<TextView>(R.id.areyousure).text =
            activity.getString(R.string.title_retry_dialog)
        retryDialog.findViewById<TextView>(R.id.tv_comment).text = activity.getString(R.string.des_retry_dialog)
        // Touching outside does not close the dialog, so the user has to pick one of the two
        // buttons.
        retryDialog.setCanceledOnTouchOutside(false)
        retryDialog.show()

        cancelButton.setOnClickListener(NavigationClickListener(retryDialog, 6))
        // requestApi runs only when the listener passes isRetry as true.
        val retryButtonListener = DialogButtonListener(retryDialog) { isRetry ->
            if (isRetry) {
                activity.requestApi(version, this@RetryDialogListener)
            }
        }
        tvConfirm.setOnClickListener(retryButtonListener)
    }

    override fun onRetrySuccess(dialog: AlertDialog, path: String?) {
        Log.d("TAG", "onSucess: $path")
        activity.uploadStatus = 1
        activity.resultPath =  path ?: ""
        activity.onRewardResult()
        dialog.dismiss()
    }
}
