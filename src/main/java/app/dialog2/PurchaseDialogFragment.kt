/*
 * Shows the dialog_secure data-binding layout in a frameless DialogFragment whose window does not
 * take key focus. onCreateView wires the checkbox to SecureCheckListener and three text views to
 * click listeners that each receive this fragment and code 4. onActivityCreated then clears
 * fitsSystemWindows and installs InsetsListener.INSTANCE on the root view and on every ancestor.
 * newInstance is the factory and attaches an empty argument Bundle.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.CheckboxTermsBinding
import app.listeners.ActionClickListener
import app.listeners.DispatchClickListener
import app.purchase.ButtonClickListener
import com.devcraft.aiphotoeditor.R

class PurchaseDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; any read before that throws.
     */
    private lateinit var binding: CheckboxTermsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Climbs from the fragment's view through each parent until parent is null; v is typed
        // Any? because parent is a ViewParent.
        var v: Any? = view
        while (v != null) {
            val current = v as View
            current.fitsSystemWindows = false
            current.setOnApplyWindowInsetsListener(InsetsListener.INSTANCE)
            v = current.parent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the InappPurchaseDialog style and the
        // layout decide the look.
        setStyle(
            STYLE_NO_FRAME,
            R.style.InappPurchaseDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_secure,
            container,
            false
        )
        binding.checkbox.setOnCheckedChangeListener(SecureCheckListener(this))
        binding.termsText.setOnClickListener(DispatchClickListener(this, 4))
        binding.privacyText.setOnClickListener(ActionClickListener(this, 4))
        binding.policyText.setOnClickListener(ButtonClickListener(this, 4))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        dialog.window?.let {
            // Sets FLAG_NOT_FOCUSABLE (mask and value are the same flag), so the window never
            // takes key input focus.
            it.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        }
    }

    companion object {
        @JvmField
        val TAG: String = PurchaseDialogFragment::class.java.name

        fun newInstance(): PurchaseDialogFragment {
            val args = Bundle()
            val fragment = PurchaseDialogFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
