/*
 * ActivitySettings.start packs the navigation name and the sending feature into the intent, and
 * onCreate reads them back before wiring the back and buy rows. The premium dialog opens either
 * from the buy row or at once on first creation, when the screen was opened for premium and the
 * user is not premium yet. AdsState.isDialogShowing is set while that dialog is up and cleared
 * when it is cancelled or a purchase completes. onResume makes this screen the shared
 * AppPurchaseManager's purchase listener. On a purchase it closes the dialog, refreshes the rows
 * and posts events for other screens.
 */
package app.dialog2

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdsState
import app.premium.InappPurchaseDialog
import app.premium.PremiumPurchaseDialog
import app.purchase.AppPurchaseManager
import event.EventBus
import billing.PurchaseEvent
import billing.PurchaseListener
import billing.PurchaseResult
import com.ads.control.admob.AppOpenManager
import com.devcraft.aiphotoeditor.R

/** Where ActivitySettings goes on opening. */
enum class SettingNavigation {
    NAVIGATE_TO_PREMIUM
}

/**
 * Premium settings: whether premium is active, and the way to buy it. Opened with
 * NAVIGATE_TO_PREMIUM it shows the premium dialog at once (the enhance version that sent the user
 * is the dialog's source), and leaves again when that dialog is closed without buying.
 */
class ActivitySettings : AppCompatActivity() {

    private var navigation: SettingNavigation? = null
    private var enhanceVersion: String? = null
    private var premiumDialog: PremiumPurchaseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // start always writes navigation.name, so valueOf gets a valid name back; with no extra,
        // navigation stays null.
        navigation = intent.getStringExtra(EXTRA_NAVIGATION)?.let { SettingNavigation.valueOf(it) }
        enhanceVersion = intent.getStringExtra(EXTRA_ENHANCE_VERSION)
        findViewById<View>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_premium).setOnClickListener { showPremiumDialog() }
        updatePremiumRows()
        // A null savedInstanceState limits this to the first creation, so recreating the screen
        // does not open the dialog again.
        if (savedInstanceState == null && navigation == SettingNavigation.NAVIGATE_TO_PREMIUM
            && !AppPurchaseManager.getInstance().isPremium
        ) {
            showPremiumDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, replacing whatever listener the manager held, so purchases finished
        // while this screen is in front reach it.
        AppPurchaseManager.getInstance().purchaseListener = object : PurchaseListener {
            override fun onProductPurchased(productId: String, purchaseJson: String) {
                AdsState.isDialogShowing = false
                AppOpenManager.e().r = true
                // Dismisses only a dialog that is still showing and not already being removed, so
                // a finished or closing dialog is not dismissed twice.
                premiumDialog?.let { if (it.dialog?.isShowing == true && !it.isRemoving) it.dismiss() }
                updatePremiumRows()
                // Open screens drop their ads and watermarks.
                EventBus.bus.onNext(PurchaseResult())
                EventBus.bus.onNext(PurchaseEvent())
            }
        }
    }

    private fun updatePremiumRows() {
        val premium = AppPurchaseManager.getInstance().isPremium
        findViewById<View>(R.id.tv_premium).visibility = if (premium) View.GONE else View.VISIBLE
        findViewById<View>(R.id.tv_premium_active).visibility = if (premium) View.VISIBLE else View.GONE
    }

    private fun showPremiumDialog() {
        // The source is "_FROM_" plus the sender; for example enhanceVersion "V2" gives
        // "_FROM_V2", and a null one gives "_FROM_SETTINGS".
        val dialog = PremiumPurchaseDialog("_FROM_" + (enhanceVersion ?: "SETTINGS"))
        dialog.listener = object : InappPurchaseDialog.PurchaseListener {
            override fun onCancel() {
                AdsState.isDialogShowing = false
                // Sent here only for premium: back to the screen that sent the user.
                if (navigation == SettingNavigation.NAVIGATE_TO_PREMIUM) finish()
            }

            override fun onPurchase(productId: String) {
                val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network the user gets a toast and the purchase is never started;
                // the dialog stays open.
                if (cm.activeNetwork == null) {
                    Toast.makeText(this@ActivitySettings, getString(R.string.must_connect), Toast.LENGTH_SHORT).show()
                    return
                }
                AppOpenManager.e().r = false
                AppPurchaseManager.getInstance().purchase(this@ActivitySettings, productId)
            }
        }
        premiumDialog = dialog
        AdsState.isDialogShowing = true
        dialog.show(supportFragmentManager, PremiumPurchaseDialog::class.java.name)
    }

    companion object {
        private const val EXTRA_NAVIGATION = "navigation"
        private const val EXTRA_ENHANCE_VERSION = "enhance_version"

        /** Opens the screen, going on to navigation; enhanceVersion names the feature that sent the user. */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, navigation: SettingNavigation, enhanceVersion: String? = null) {
            val intent = Intent(context, ActivitySettings::class.java)
            intent.putExtra(EXTRA_NAVIGATION, navigation.name)
            intent.putExtra(EXTRA_ENHANCE_VERSION, enhanceVersion)
            // A context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
