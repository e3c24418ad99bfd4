/*
 * Builds the AI-generate settings screen. inflateBinding checks that each required child view
 * exists and assembles a RelativeRowsBinding. The base class then calls setupViews, which paints a
 * gradient onto one text and attaches click listeners to an image, a text and four rows. The
 * skipAdOnResume field ties onStop to onResume: while it is set, onStop sets AppOpenManager's r to
 * false, and the next onResume sets r to true and clears skipAdOnResume, so each setting causes
 * this once.
 */
package app.aigenerate

import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.RelativeRowsBinding
import app.common.BaseBindingFragment
import app.listeners.DispatchClickListener
import app.listeners.NavigationClickListener
import app.listeners.SettingsClickListener
import app.listeners.WrappedClickListener
import com.ads.control.admob.AppOpenManager
import com.devcraft.aiphotoeditor.R

class AiGenerateSettingFragment :
    BaseBindingFragment<RelativeRowsBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RelativeRowsBinding {
        val view = layoutInflater.inflate(R.layout.fragment_aigenerate_setting, container, false)
        // id of the view looked up last, reported when it is missing
        var id = R.id.constraintLayout
        // Each step stores its id before the lookup and leaves the run block on null. Because run
        // is inline, a full success returns from inflateBinding itself, so only a failed lookup
        // reaches the throw below. Views that are not kept, such as the two ConstraintLayouts and
        // the icons, must still exist. Example: if ivShare is absent, id holds R.id.ivShare and
        // the exception names that resource.
        run {
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.constraintLayout2
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ic_back
            val icBack = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivFeedback
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivLanguage
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivMoreApp
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivShare
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ll_feedback
            val llFeedback = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.llLanguage
            val llLanguage = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.llMoreApp
            val llMoreApp = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.llShare
            val llShare = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@run
            id = R.id.text_view
            val textView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.txt_trynow
            val txtTrynow = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return RelativeRowsBinding(
                view as ConstraintLayout,
                icBack,
                llFeedback,
                llLanguage,
                llMoreApp,
                llShare,
                textView,
                txtTrynow
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun setupViews() {
        // apply gradient shader
        binding.text1.apply {
            // The gradient runs from x = 0 to the measured width of the current text and down to
            // textSize, so text 200 px wide gets a span of 0 to 200 px, and CLAMP repeats the end
            // colours beyond that. The width is measured only here, so later text changes keep the
            // old span.
            val gradient = LinearGradient(
                0f,
                0f,
                paint.measureText(text.toString()),
                textSize,
                intArrayOf(
                    Color.parseColor("#4B5DFB"),
                    Color.parseColor("#33D8F4")
                ),
                null,
                Shader.TileMode.CLAMP
            )
            paint.shader = gradient
        }

        binding.image.setOnClickListener(AiGenerateActions.noOp)
        binding.text2.setOnClickListener(AiGenerateActions.noOp)
        binding.row2.setOnClickListener(NavigationClickListener(this, 8))
        binding.row3.setOnClickListener(SettingsClickListener(this, 7))
        binding.row4.setOnClickListener(WrappedClickListener(this, 6))
        binding.row1.setOnClickListener(DispatchClickListener(this, 10))

    }

    @JvmField var skipAdOnResume = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // The flag is cleared right after use, so later resumes leave r untouched until
        // skipAdOnResume is set again.
        if (skipAdOnResume) {
            AppOpenManager.e().r = true
            skipAdOnResume = false
        }

        // row1 and row4 are made clickable again on every resume; row2 and row3 are not touched
        // here.
        binding.row1.isEnabled = true
        binding.row4.isEnabled = true
    }


    override fun onStop() {
        super.onStop()
        // skipAdOnResume is still set at this point because only onResume clears it. So a stop
        // before that resume sets r to false, and the following onResume sets it back to true.
        if (skipAdOnResume) {
            AppOpenManager.e().r = false
        }

    }




}
