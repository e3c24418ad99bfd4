package dialogs

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdsState
import app.dialog2.BaseDialog
import app.dialog2.DialogCallback
import app.model.AnimationMode
import app.ui.adapter.AnimationAdapter
import com.bumptech.glide.Glide
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion

/**
 * Shown before a style or an animation is made from the photo: a preview, the free uses left and
 * the ways on. "Enhance" makes it (onConfirm; onResult with the chosen animation, the sample and
 * premium flags), the premium row opens the purchase (onOptionSelected), "select another photo"
 * opens the picker (onCancel); close and back leave (onDismiss, onStart).
 */
class EnhanceProgressDialog(
    activity: AppCompatActivity,
    pathImage: String,
    private val version: EnhanceVersion,
    private val listener: DialogCallback,
    private val isSample: Boolean,
    private val isPremium: Boolean,
) : BaseDialog(activity) {

    private var animationMode: AnimationMode = AnimationMode.ZOOM_IN_OUT

    init {
        val view = layoutInflater.inflate(R.layout.dialog_selection_v2, null, false)
        setContentView(view)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCanceledOnTouchOutside(false)
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                listener.onStart()
            }
            keyCode == KeyEvent.KEYCODE_BACK
        }

        Glide.with(context).load(pathImage).override(400, 400).into(view.findViewById<ImageView>(R.id.img_preview))
        view.findViewById<View>(R.id.layout_no_face).visibility = View.GONE

        val animations = view.findViewById<RecyclerView>(R.id.rcv_anim)
        if (version == EnhanceVersion.ENHANCE_ANIM) {
            animations.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            animations.adapter = AnimationAdapter(context, object : AnimationAdapter.AnimationSelectListener {
                override fun onSelect(mode: AnimationMode) {
                    animationMode = mode
                }
            })
        } else {
            view.findViewById<View>(R.id.ll_select_anim).visibility = View.GONE
        }

        // A sample photo and a premium user go on without an ad; the others see their free uses.
        val free = isSample || isPremium
        view.findViewById<View>(R.id.layout_free).visibility = if (isSample) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.ll_purchase).visibility = if (free) View.GONE else View.VISIBLE
        val limited = !free && AdsState.getLimitTime(version) > 0
        val left = AdsState.getRemainingLimitTime(version)
        val tryFree = view.findViewById<TextView>(R.id.tv_try_free_time)
        tryFree.visibility = if (limited && left > 0) View.VISIBLE else View.GONE
        tryFree.text = AdsState.getFreeUsageText(context, version)
        val usedUp = limited && left == 0L
        view.findViewById<View>(R.id.ctn_trial_limit).visibility = if (usedUp) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.des_limit_time).text =
            String.format(context.getString(R.string.des_limit_time), AdsState.getLimitTime(version))
        // Free uses spent: only the purchase row goes on.
        for (id in intArrayOf(R.id.ctn_SavePhoto, R.id.tvCancel, R.id.tvDiscard)) {
            view.findViewById<View>(id).visibility = if (usedUp) View.GONE else View.VISIBLE
        }

        val goOn = View.OnClickListener {
            dismiss()
            if (version == EnhanceVersion.ENHANCE_ANIM) {
                listener.onResult(animationMode, isSample, isPremium)
            } else {
                listener.onConfirm()
            }
        }
        view.findViewById<View>(R.id.ctn_SavePhoto).setOnClickListener(goOn)
        view.findViewById<View>(R.id.tvCancel).setOnClickListener(goOn)
        view.findViewById<View>(R.id.tvDiscard).setOnClickListener(goOn)
        view.findViewById<View>(R.id.ll_purchase).setOnClickListener { listener.onOptionSelected(animationMode) }
        view.findViewById<View>(R.id.tv_select_other_photo).setOnClickListener {
            dismiss()
            listener.onCancel()
        }
        view.findViewById<View>(R.id.img_close).setOnClickListener { dismissWithCallback() }
    }

    /** Closes the dialog and tells the listener (onDismiss). */
    fun dismissWithCallback() {
        dismiss()
        listener.onDismiss()
    }
}
