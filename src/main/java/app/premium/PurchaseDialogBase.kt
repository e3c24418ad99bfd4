/*
 * Base for the frameless purchase dialogs: it applies the locale before creation, offers a tracked
 * dismiss and resets AdsState.dialogShowing on dismissal. The base onDestroyView ends by calling
 * clear(), which subclasses can override to empty their own state.
 */
package app.premium

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.config.LocaleHelper
import app.ads.AdsState
import com.devcraft.aiphotoeditor.R
import com.facebook.appevents.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import premium.IapFragment

open class PurchaseDialogBase : IapFragment() {

    var listener: InappPurchaseDialog.PurchaseListener? = null

    protected var items: MutableMap<Any, Any> = mutableMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper.apply(requireContext())
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.InappPurchaseDialog)
    }

    /**
     * Dismisses first, then logs user_exit_sub and calls listener.onCancel; requireContext throws
     * if the fragment is no longer attached.
     */
    fun dismissAndTrack() {
        dismiss()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        i_2.b = firebaseAnalytics
        firebaseAnalytics?.logEvent("user_exit_sub", null)
        listener?.onCancel()
    }

    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        AdsState.dialogShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clear()
    }

    open fun clear() {
        items.clear()
    }

    companion object {
        const val DEFAULT_INT = 0
    }

}
