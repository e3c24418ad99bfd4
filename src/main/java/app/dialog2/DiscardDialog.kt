/*
 * Builds one of two dialogs on top of BaseDialog, and the constructor that is called decides
 * which. One is a discard confirmation with cancel and discard buttons. The other is a
 * subscription popup whose image, trial text, price and product follow the remote config key
 * "pop_up_sub_view". The binding field holds whichever binding type that constructor created, and
 * every later use casts it back to that type. Clicks are handed to listener classes, which receive
 * this dialog, a callback and an integer code.
 */
package app.dialog2

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.ads.AdsState
import app.billing.PurchaseClickListener
import app.binding.DialogDiscardBinding
import app.binding.DialogPopupSubBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import config.RemoteConfig
import app.listeners.ActionClickListener
import app.listeners.DiscardDialogClickListener
import app.purchase.AppPurchaseManager

import com.devcraft.aiphotoeditor.R

@Suppress("IMPLICIT_CAST_TO_ANY")
class DiscardDialog : BaseDialog {
    /**
     * Holds a DialogDiscardBinding after the first constructor and a DialogPopupSubBinding after
     * the second. A cast to the other type fails with ClassCastException.
     */
    private var binding: ViewBinding
    constructor(context: Context, mListener: (Any?) -> Unit) : super(context) {
        // Each required view is looked up in turn, and id always names the view just checked. If
        // tvCancel is missing, for example, id is still R.id.tvCancel when the throw below runs,
        // so the message names the first view that is absent.
        binding = run {
            val view = layoutInflater.inflate(R.layout.dialog_discard, null, false)
            var id = R.id.areyousure
            // areyousure and tv_comment must exist in the layout, but they are not stored in the
            // binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.areyousure) != null) {
                id = R.id.tvCancel
                val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel)
                if (tvCancel != null) {
                    id = R.id.tv_comment
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.tv_comment) != null) {
                        id = R.id.tvDiscard
                        val tvDiscard = ViewBindings.findChildViewById<TextView>(view, R.id.tvDiscard)
                        if (tvDiscard != null) {
                            return@run DialogDiscardBinding(view as CardView, tvCancel, tvDiscard)
                        }
                    }
                }
            }
            // Reached only when one of the lookups returns null.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView((binding as DialogDiscardBinding).root)
        // Tapping outside the dialog does not close it; the buttons handle closing instead.
        setCanceledOnTouchOutside(false)
        AdsState.isShowing = true
        (binding as DialogDiscardBinding).tvDiscard.setOnClickListener(DiscardDialogClickListener(this, mListener, 1))
        (binding as DialogDiscardBinding).tvCancel.setOnClickListener(ActionClickListener(this, 2))
    }

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Second form, the subscription popup. onClose is wired to the close icon, and mListener goes
     * to the continue button through PurchaseClickListener.
     */
    constructor(context: Context, mListener: (Any?) -> Unit, onClose: () -> Unit) : super(context) {
        binding = run {
            // Same lookup chain as the first constructor. All five views are required and all five
            // are kept in the binding.
            val view = layoutInflater.inflate(R.layout.dialog_popup_sub, null, false)
            var id = R.id.btn_continue
            val btnContinue = ViewBindings.findChildViewById<TextView>(view, R.id.btn_continue)
            if (btnContinue != null) {
                id = R.id.close
                val close = ViewBindings.findChildViewById<ImageView>(view, R.id.close)
                if (close != null) {
                    id = R.id.img_premium
                    val imgPremium = ViewBindings.findChildViewById<ImageView>(view, R.id.img_premium)
                    if (imgPremium != null) {
                        id = R.id.tv_price_per_time
                        val tvPricePerTime = ViewBindings.findChildViewById<TextView>(view, R.id.tv_price_per_time)
                        if (tvPricePerTime != null) {
                            id = R.id.tv_start_trial
                            val tvStartTrial = ViewBindings.findChildViewById<TextView>(view, R.id.tv_start_trial)
                            if (tvStartTrial != null) {
                                return@run DialogPopupSubBinding(
                                    view as LinearLayout, btnContinue, close, imgPremium, tvPricePerTime, tvStartTrial
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setBackgroundDrawableResource(R.color.transparent)
        setContentView((binding as DialogPopupSubBinding).root)

        (binding as DialogPopupSubBinding).close.setOnClickListener(DiscardDialogClickListener(this, onClose, 2))

        // Only the exact value "year" picks the yearly image and text. Any other value, including
        // the "week" default used when the key is unset, falls back to the weekly assets.
        val configValue = RemoteConfig.getInstance().getValue("pop_up_sub_view", "week")
        if (configValue == "year") {
            // DiskCacheStrategy.RESOURCE makes Glide cache the decoded, transformed image on disk
            // rather than the source data.
            Glide.with(context).load(R.drawable.ic_popup_sub_year).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((binding as DialogPopupSubBinding).imgPremium)
            (binding as DialogPopupSubBinding).tvStartTrial.text = context.getString(R.string.start_yearly_with_3_day_free_trial)
        } else {
            Glide.with(context).load(R.drawable.ic_popup_sub_week).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((binding as DialogPopupSubBinding).imgPremium)
            (binding as DialogPopupSubBinding).tvStartTrial.text = context.getString(R.string.start_weekly_with_3_day_free_trial)
        }

        (binding as DialogPopupSubBinding).btnContinue.setOnClickListener(PurchaseClickListener(mListener,this))

        // The key is read again here and once more in getProductId, and each read applies the same
        // "year" rule. The price shown is therefore the one for the product that matches the image
        // and trial text.
        val s = RemoteConfig.getInstance().getValue("pop_up_sub_view", "week")
        if (s == "year") {
            (binding as DialogPopupSubBinding).tvPricePerTime.text = String.format(
                context.getString(R.string._3_day_free_trial_then_year),
                AppPurchaseManager.getInstance().getPrice(getProductId()).toString()
            )
        } else {
            (binding as DialogPopupSubBinding).tvPricePerTime.text = String.format(
                context.getString(R.string._3_day_free_trial_then_week),
                AppPurchaseManager.getInstance().getPrice(getProductId()).toString()
            )
        }
    }

    /**
     * Maps the config value to a product id: "year" gives "year_new_op3_trial", and anything else
     * gives "week_new_op3".
     */
    private fun getProductId(): String {
        val configValue = RemoteConfig.getInstance().getValue("pop_up_sub_view", "week")
        return if (configValue == "year") {
            "year_new_op3_trial"
        } else {
            "week_new_op3"
        }
    }
}
