/*
 * Shows a watermark-removal offer with an ad countdown. show() resets the counter to 6 and starts
 * a runnable on a main-thread Handler. The runnable reposts itself every second, lowers the
 * counter, writes it into tv_count_down and tells the listener when it hits 0. dismiss() clears
 * the shared AdsState flag and removes every pending message from the handler, which is the only
 * thing that stops the loop. Button clicks and the back key go to listener classes that receive
 * this dialog and an integer code.
 */
package app.dialog2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.ads.AdsState
import app.binding.DialogRemoveWatermarkBinding
import app.listeners.MultiActionClickListener
import app.listeners.NavigationClickListener
import app.listeners.OptionsClickListener
import app.listeners.SettingsClickListener
import logging.AppLog

import com.devcraft.aiphotoeditor.R

class RemoveWatermarkDialog(@JvmField val context: Context, val onRemoveClick: () -> Unit, @JvmField val listener: Listener
) : BaseDialog(context) {

    private val binding: DialogRemoveWatermarkBinding
    /**
     * Seconds left on the countdown. It is set to 6 in init and in show, and the runnable lowers
     * it by one on each tick.
     */
    private var countdownSeconds: Int = 0
    /**
     * Bound to the main looper, so the runnable runs on the UI thread, where it can update
     * tvCountDown.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    /**
     * Assigned only in startUpdatingUI, so reading it before the first show() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var updateRunnable: Runnable

    init {
        // Lookup chain with id tracking the view currently checked. ctn_content, ctn_medium,
        // tv_ad, tv_des_watermark and tv_remove_watermark must be present, but they are not stored
        // in the binding.
        binding = run {
            val view = layoutInflater.inflate(R.layout.dialog_remove_water_mark, null, false)
            var id = R.id.ctn_content
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_content) != null) {
                id = R.id.ctn_medium
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ctn_medium) != null) {
                    id = R.id.ic_premium
                    val icPremium = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ic_premium)
                    if (icPremium != null) {
                        id = R.id.img_remove_dialog
                        val imgRemoveDialog = ViewBindings.findChildViewById<ImageView>(view, R.id.img_remove_dialog)
                        if (imgRemoveDialog != null) {
                            id = R.id.ll_ads_count_down
                            val llAdsCountDown = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.ll_ads_count_down)
                            if (llAdsCountDown != null) {
                                id = R.id.no_thanks
                                val noThanks = ViewBindings.findChildViewById<TextView>(view, R.id.no_thanks)
                                if (noThanks != null) {
                                    id = R.id.tv_ad
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.tv_ad) != null) {
                                        id = R.id.tv_count_down
                                        val tvCountDown = ViewBindings.findChildViewById<TextView>(view, R.id.tv_count_down)
                                        if (tvCountDown != null) {
                                            id = R.id.tv_des_watermark
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_des_watermark) != null) {
                                                id = R.id.tv_remove_watermark
                                                if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_remove_watermark) != null) {
                                                    return@run DialogRemoveWatermarkBinding(
                                                        view as ConstraintLayout, icPremium, imgRemoveDialog,
                                                        llAdsCountDown, noThanks, tvCountDown
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        countdownSeconds = 6

               window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                window!!.setBackgroundDrawableResource(R.color.transparent)
                setContentView((binding).root)
                this.setCanceledOnTouchOutside(false)
                AdsState.isShowing = true
                // Set up click listeners for various buttons
        (binding).icPremium.setOnClickListener(OptionsClickListener(this, 2))
        (binding).noThanks.setOnClickListener(MultiActionClickListener(this, 1))
        (binding).imgRemoveDialog.setOnClickListener(NavigationClickListener(this, 2))
        (binding).llAdsCountDown.setOnClickListener(SettingsClickListener(this, 1))
        // The back key is routed to BackKeyListener with code 0.
        this.setOnKeyListener(BackKeyListener(this, 0))
            }

            companion object {
                const val defaultCountdown = 0
            }

            /**
             * Passing null to removeCallbacksAndMessages drops every pending post on this handler.
             * This ends the self-reposting countdown, so no further ticks or onCountdownFinished
             * calls arrive after dismissal.
             */
            override fun dismiss() {
                super.dismiss()
                AdsState.isShowing = false
                handler.removeCallbacksAndMessages(null)
            }

            override fun show() {
                super.show()
                AdsState.isShowing = true
                // Every show counts down from the start again.
                countdownSeconds = 6
                // Each call posts a new runnable that starts its own once-per-second chain on the
                // handler.
                startUpdatingUI()
}

    private fun startUpdatingUI() {
        updateRunnable = object : Runnable {
            override fun run() {
                // The runnable reposts itself before doing anything else, so the chain continues
                // past 0 and stops only when the handler is cleared.
                handler.postDelayed(this, 1000)
                countdownSeconds--
                binding.tvCountDown.text = context.getString(R.string.video_starting_in_seconds).format(countdownSeconds)
                // The first run happens at once, not after a delay. Starting from 6, the text
                // reads 5, then 4 a second later, and so on. The counter reaches 0, and the
                // listener is notified, about 5 seconds after show(). Only the exact value 0
                // triggers the call, so it happens once per countdown.
                if (countdownSeconds == 0) {
                    listener.onCountdownFinished()
                }
                AppLog.log(this ,"check : $countdownSeconds")
            }
        }
        handler.post(updateRunnable)
    }


    /**
     * Posts the existing runnable again, which starts one more tick chain. startUpdatingUI must
     * already have run.
     */
    fun scheduleUpdate() {
        handler.post(updateRunnable)
    }
    /**
     * Host callbacks for this dialog. In this class only onCountdownFinished is called directly.
     */
    interface Listener {
        fun onDismiss()
        fun onWatchAdClick()
        fun onCountdownFinished()
        fun onSubscribe()
    }
}
