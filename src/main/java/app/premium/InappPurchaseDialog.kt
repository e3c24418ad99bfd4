/*
 * Shows a frameless purchase screen whose subtitle carries the weekly subscription price, and
 * attaches click listeners to its image and title views. The binding is created in onCreateView,
 * and the subtitle and listeners are set through it there. The items map is emptied when the view
 * goes away, and closing the dialog resets the shared AdsState.dialogShowing flag.
 */
package app.premium

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.BaseButtonsBinding
import app.listeners.MultiActionClickListener
import app.listeners.OptionsClickListener
import app.purchase.AppPurchaseManager
import app.ads.AdsState
import com.devcraft.aiphotoeditor.R

class InappPurchaseDialog : DialogFragment() {

    private lateinit var binding: BaseButtonsBinding

    var listener: PurchaseListener? = null

    private val items: MutableMap<Any, Any> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.InappPurchaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layoutInflater = layoutInflater
        val viewDataBinding =
            DataBindingUtil.inflate<BaseButtonsBinding>(layoutInflater, R.layout.activity_premium, container, false)
        binding = viewDataBinding
        // The text is the price for aibi.weekly.sub, a slash and the localized week string; the
        // price is read again for the log line below.
        viewDataBinding.subtitleView.setText(AppPurchaseManager.getInstance()
            .getPrice("aibi.weekly.sub") + "/" + getString(R.string.week))
        Log.e(
            "INAPP_PURCHASE_DIALOG", "initView: " + AppPurchaseManager.getInstance()
                .getPrice("aibi.weekly.sub")
        )
        binding.imageView.setOnClickListener(OptionsClickListener(this, 6))
        binding.titleView.setOnClickListener(MultiActionClickListener(this, 7))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        items.clear()
    }

    /** Ensures dialogShowing flag is reset. */
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        AdsState.dialogShowing = false
    }

    /**
     * Callback contract used by PremiumPurchaseDialog: onCancel after a tracked dismiss, and
     * onPurchase with the product id once trackEvent passes its connectivity check.
     */
    interface PurchaseListener {
        fun onCancel()
        fun onPurchase(productId: String)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
