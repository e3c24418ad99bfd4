/*
 * Prepares a full-width dialog with a transparent background and no title, and hides the system
 * bars once it is created. The constructor sets up the window and locale, and onCreate then picks
 * one of two ways to hide the bars based on the API level. Subclasses inherit this setup and only
 * need to supply their own content view.
 */
package app.dialog2

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController

import app.config.LocaleHelper

import com.devcraft.aiphotoeditor.R

open class BaseDialog(context: Context) : Dialog(context, R.style.Theme_Dialog) {

    private val tag = BaseDialog::class.java.name

    init {
        LocaleHelper.enable(context)
        // The Android framework requires feature requests to come before any content is set, so
        // this stays in init, ahead of a subclass's setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    override fun dismiss() {
        super.dismiss()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdkVersion = Build.VERSION.SDK_INT
        if (sdkVersion >= Build.VERSION_CODES.R) {
            Log.d(tag, "onCreate: versioncode >= R : $sdkVersion")
            // On API 30 and above, content is drawn behind the system bars, and the bars are
            // hidden through the insets controller. A swipe shows them again for a short time.
            window!!.setDecorFitsSystemWindows(false)
            val controller = window!!.insetsController
            if (controller != null) {
                controller.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
                controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            Log.d(tag, "onCreate: versioncode < R : $sdkVersion")
            // Below API 30, the deprecated visibility flags give the same sticky immersive
            // full-screen result.
            window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }
    override fun show() {
        super.show()
    }
}
