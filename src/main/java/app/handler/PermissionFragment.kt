package app.handler

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import app.ads2.DispatchCallback
import app.binding.ButtonBarBinding
import app.common.BaseBindingFragment
import config.RemoteConfig
import app.dialog2.PurchaseDialogFragment
import app.dialog3.PermissionCallback
import app.dialog3.PermissionDialog
import app.tracking.AdTracker
import com.ads.control.admob.AppOpenManager

class PermissionFragment : BaseBindingFragment<ButtonBarBinding>() {

    companion object {

    }

    /**
     * Registered as a property initializer, before the fragment is created. DispatchCallback
     * continues only if every entry is granted (an empty result map counts as granted) and shows
     * the settings dialog otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DispatchCallback(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    @JvmField var settingsDialog: PermissionDialog? = null

    @JvmField val permissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ButtonBarBinding {
        return ButtonBarBinding.inflate(inflater,container,false)
    }

    override fun setupViews() {

        // The purchase dialog shows whenever the flag is false, including when the key is absent
        // (default false).
        if (!RemoteConfig.instance.getBoolean("IS_ACCEPT_SECURE", false)) {
            val dialog = PurchaseDialogFragment.newInstance()
            dialog.show(requireActivity().supportFragmentManager, PurchaseDialogFragment.TAG)
        }

        // Accept sends the user to the app's system settings page. Cancel leaves the user on this
        // screen.
        val callback = object : PermissionCallback {
            override fun onAccept() {
                requestCameraPermission()
            }

            override fun onCancel() {

            }
        }

        settingsDialog = PermissionDialog(requireContext(),callback)

        binding.button.setOnClickListener {
            // The system request runs only while permissions are missing; otherwise the screen
            // closes at once.
            if (!AdTracker.hasPermissions(requireContext())){
                permissionLauncher.launch(permissions)
            }else{
                popBackOrFinish(this)
            }
        }
    }

    // Opens the app's system settings page so the user can grant the permissions manually
    private fun requestCameraPermission() {
        AppOpenManager.e().r = false
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        startActivity(intent)
        // skipAnimation marks that the settings page was opened, and onResume acts only while it
        // is set.
        skipAnimation = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings page: continue once the permissions were granted there
        if (skipAnimation){
            // If permissions are still missing, the flag stays set, so every later resume checks
            // again.
            if (AdTracker.hasPermissions(requireContext())){
                settingsDialog?.dismiss()
                skipAnimation = false
                // Posted: the fragment manager is still resuming this fragment
                requireView().post { popBackOrFinish(this) }
            }
        }
    }
}
