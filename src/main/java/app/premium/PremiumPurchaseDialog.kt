/*
 * Runs a subscription paywall with three plans, a background video and a live counter of enhanced
 * photos. onCreateView builds the view and then either runs the one-time initialize block at once,
 * when billing is ready, or hands it to initBilling along with a failure handler. The initialize
 * block sets prices, click listeners, the video and the counter. The counter's Timer fires
 * CounterTask once a second, and CounterTask posts CounterUpdater to handler so the view changes
 * on the main thread. selectPlan keeps selectedPlan and the three option views in step, and
 * onDestroyView stops the timer and drains the handler.
 */
package app.premium

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ads.DispatchRunnable
import app.ads.RewardedPaidEventListener
import app.binding.VideoBaseBinding
import config.RemoteConfig
import app.dialog2.DiscardDialog
import app.listeners.ActionClickListener
import app.listeners.DispatchClickListener
import app.listeners.MultiActionClickListener
import app.listeners.NavigationClickListener
import app.listeners.OptionsClickListener
import app.listeners.SettingsClickListener
import app.listeners.WrappedClickListener
import app.purchase.AppPurchaseManager
import app.purchase.ButtonClickListener
import app.tracking.AdTracker
import com.devcraft.aiphotoeditor.R
import com.facebook.appevents.i_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.NumberFormat
import java.util.Timer

class PremiumPurchaseDialog(@JvmField val clickAt: String) : PurchaseDialogBase() {

    /**
     * Set in onCreateView; CounterUpdater writes the counter text through it.
     */
    internal lateinit var binding: VideoBaseBinding

    private val items2: MutableMap<Any, Any> = mutableMapOf()
    /**
     * Guards initialize so that prices, listeners, video and timer are set up at most once per
     * instance, even if the block is called again.
     */
    private var initialized = false
    /**
     * Main-looper handler; CounterTask posts each CounterUpdater here, and onDestroyView removes
     * any that are still queued.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Serves as both the first delay and the period of the counter timer, in milliseconds.
     */
    private var delayMillis = 1000
    private var timer: Timer? = null
    private val separator = " "
    /**
     * Created at the end of initialize; reading it earlier throws, which loadingDialog avoids with
     * its isInitialized check.
     */
    lateinit var dialogSub: DiscardDialog
    @JvmField var selectedPlan = 0 // 0: yearly, 1: monthly, 2: weekly

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.InappPurchaseDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_premium_5, container, false)
        // The loading view stays visible until initialize hides it.
        binding.loadingView.visibility = View.VISIBLE

        // Run on the UI thread when billing is ready; otherwise passed to
        // RewardedPaidEventListener for initBilling.
        val initialize = {
            binding.loadingView.visibility = View.GONE

            if (!initialized) {
                // Bundle.getInt returns 0 when position is absent, so a state without it seeks to
                // the start.
                if (savedInstanceState != null) {
                    val position = savedInstanceState.getInt("position")
                    binding.videoView.seekTo(position)
                }

                val popUpSubView = RemoteConfig.getInstance().getValue("pop_up_sub_view", "week")
                // Any value other than year, including the default week, selects plan 2 (weekly);
                // year selects plan 0.
                val defaultSelected = if (popUpSubView == "year") 0 else 2
                selectPlan(defaultSelected)

                val yearlyPrice = AppPurchaseManager.getInstance().getPrice("year_new_op3_trial")
                val monthlyPrice = AppPurchaseManager.getInstance().getPrice("month_new_op3_trial")
                val weeklyPrice = AppPurchaseManager.getInstance().getPrice("week_new_op3")
                // Each title is the store price, the space separator, then the localized period
                // label.
                binding.yearlyTitle.setText("$yearlyPrice" + separator + "${getString(R.string.yearly)}")
                binding.monthlyTitle.setText("$monthlyPrice" + separator + "${getString(R.string.monthly)}")
                binding.weeklyTitle.setText("$weeklyPrice" + separator + "${getString(R.string.weekly)}")

                binding.closeButton.setOnClickListener(
                    NavigationClickListener(this, 9)
                )
                binding.yearlyOption.setOnClickListener(
                    SettingsClickListener(this, 8)
                )
                binding.monthlyOption.setOnClickListener(
                    WrappedClickListener(this, 7)
                )
                binding.weeklyOption.setOnClickListener(
                    DispatchClickListener(this, 11)
                )
                binding.restoreButton.setOnClickListener(
                    ActionClickListener(this, 11)
                )
                binding.purchaseButton.setOnClickListener(
                    ButtonClickListener(this, 11)
                )
                binding.backButton.setOnClickListener(
                    OptionsClickListener(this, 7)
                )
                binding.continueButton.setOnClickListener(
                    MultiActionClickListener(this, 8)
                )
                val videoUri =
                    Uri.parse("android.resource://" + context?.packageName + "/" + R.raw.frommix)
                binding.videoView.setVideoURI(videoUri)
                binding.videoView.setOnCompletionListener(
                    VideoCompletionListener(
                        this
                    )
                )
                binding.videoView.start()

                binding.counterView.setCharacterLists("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")
                // Starts from the stored count, with a default of 10923312, and formats it with
                // grouping the same way CounterUpdater does.
                val initialPhotoEnhance =
                    RemoteConfig.getInstance().getLong("PHOTO_ENHANCE_COUNT", 10923312L)
                val formattedNumber = NumberFormat.getInstance().apply {
                    isGroupingUsed = true
                }.format(initialPhotoEnhance)
                binding.counterView.text = formattedNumber
                if (timer == null) {
                    timer = Timer()
                }
                // The first CounterTask runs after delayMillis and then every delayMillis, on the
                // Timer's own thread.
                timer?.schedule(CounterTask(this), delayMillis.toLong(), delayMillis.toLong())
                // The lambda casts its argument to String before passing it on, so DiscardDialog
                // must deliver a String or the cast throws.
                dialogSub = DiscardDialog(requireContext(), { EventForwarder(this)(it as String) }, DismissAction(this))
                initialized = true
            }
        }

        // code must be a Number or the cast throws. A value of 100 shows the Google-account
        // message and any other value shows the generic one; in both cases DispatchRunnable(this,
        // 2) is posted 3 seconds later.
        val onFailure = { code: Any? ->
            when ((code as Number).toInt()) {
                100 -> Toast.makeText(context, "Need to login Google Account to purchase", Toast.LENGTH_SHORT)
                    .show()

                else -> Toast.makeText(context, "Something wrong. Try again!!!", Toast.LENGTH_SHORT).show()
            }
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 2), 3000L)
        }

        // Both billing flags must be true to skip initBilling; with a null activity the initialize
        // call is skipped and the loading view stays visible.
        if (AppPurchaseManager.getInstance().initBillingFinish && AppPurchaseManager.getInstance().isBillingReady) {
            i_2.b?.logEvent("IAP_DIALOG_INITED", null)
            activity?.runOnUiThread { initialize() }
        } else {
            i_2.b?.logEvent("IAP_DIALOG_NOT_INITED", null)
            // initialize and onFailure are passed to RewardedPaidEventListener rather than called
            // here.
            AppPurchaseManager.getInstance()
                .initBilling(RewardedPaidEventListener(this, initialize, onFailure), 10000)
        }
        return binding.root
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        val window = dialog.window
        // FLAG_NOT_FOCUSABLE stops the dialog window from taking key input focus.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Walks from the fragment view up through its ancestors, turning off fitsSystemWindows and
        // routing insets to InsetsPassThroughListener.instance. It returns at the first null parent.
        var parent: View? = this.view
        while (true) {
            parent?.run {
                fitsSystemWindows = false
                setOnApplyWindowInsetsListener(InsetsPassThroughListener.instance)
            } ?: return
            parent = parent.parent as View?
        }
    }

    /**
     * Overrides the base hook, so the base onDestroyView clears items2 rather than the inherited
     * items map.
     */
    override fun clear() {
        items2.clear()
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the video near its start, at 1 ms.
        binding.videoView.seekTo(1)
        binding.videoView.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the counter's timer and drops CounterUpdater runs already queued on handler.
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        items2.clear()
    }

    /**
     * Any index other than 0, 1 or 2 is stored in selectedPlan but leaves the option views and the
     * description unchanged.
     */
    fun selectPlan(index: Int) {
        selectedPlan = index
        when (index) {
            0 -> {
                binding.yearlyOption.isSelected = true
                binding.monthlyOption.isSelected = false
                binding.weeklyOption.isSelected = false
                // The description is the free-trial text, then the then text, the plan price, the
                // period label and the cancel-anytime text, each joined by a single space.
                binding.planDescription.text = getString(R.string.free_for_3_days) + " " +
                    getString(R.string.then) + " " + AppPurchaseManager.getInstance().getPrice("year_new_op3_trial") +
                    " " + getString(R.string.per_year) + " " + getString(R.string.cancel_anytime)
            }
            1 -> {
                binding.yearlyOption.isSelected = false
                binding.monthlyOption.isSelected = true
                binding.weeklyOption.isSelected = false
                binding.planDescription.text = getString(R.string.free_for_3_days) + " " +
                    getString(R.string.then) + " " + AppPurchaseManager.getInstance().getPrice("month_new_op3_trial") +
                    " " + getString(R.string.per_month) + " " + getString(R.string.cancel_anytime)
            }
            2 -> {
                binding.yearlyOption.isSelected = false
                binding.monthlyOption.isSelected = false
                binding.weeklyOption.isSelected = true
                binding.planDescription.text = getString(R.string.free_for_3_days) + " " +
                    getString(R.string.then) + " " + AppPurchaseManager.getInstance().getPrice("week_new_op3") +
                    " " + getString(R.string.per_week) + " " + getString(R.string.cancel_anytime)
            }
        }
    }

    /**
     * Without a connection, only a must_connect toast is shown and the listener is not told.
     * Otherwise two events, PREMIUM_HOME_CONTINUE and one named by productId, are logged before
     * listener.onPurchase is called.
     */
    fun trackEvent(productId: String) {
        if (!AdTracker.isConnected()) {
            val context = context
            val message = context?.getString(R.string.must_connect)
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            return
        }

        // With a null context nothing is logged, but the listener is still called.
        context?.let {
            i_2.b = FirebaseAnalytics.getInstance(it)
            i_2.b?.logEvent("PREMIUM_HOME_CONTINUE", null)
            i_2.b = FirebaseAnalytics.getInstance(it)
            i_2.b?.logEvent(productId, null)
        }
        listener?.onPurchase(productId)
    }

    /** The subscription pop-up once the dialog has set it up, else null. */
    fun loadingDialog(): Dialog? = if (::dialogSub.isInitialized) dialogSub else null

    /** Closes the dialog as its close button's path does (user_exit_sub, listener.onCancel). */
    fun dismissDialog() = dismissAndTrack()

    companion object {
        @JvmField val TAG: String = PremiumPurchaseDialog::class.java.name
    }
}
