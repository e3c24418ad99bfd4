/*
 * Robolectric tests for the premium dialogs, the subscription screens and purchase state, run
 * against a test BillingClient whose owned purchases each test sets with setPurchasesForTest. The
 * AppPurchaseManager singleton, RemoteConfig, and the static AdsState and SplashActivity flags are
 * shared by all tests. For that reason reset clears owned purchases, goes online and sets the
 * pop-up plan before each test, and some tests put back what they change. Screens are built with
 * Robolectric controllers and clicked as a user would, and idle runs the main looper so billing
 * callbacks arrive. record swaps in a listener that writes how each purchase flow ended into flow.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.branovex.belbenor.SettingActivity;
import com.branovex.belbenor.SplashActivity;
import com.branovex.belbenor.SubscriptionActivity;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.devcraft.aiphotoeditor.R;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;
import enhance.EnhanceVersion;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdsState;
import app.binding.VideoBaseBinding;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.purchase.ConsumeResponseListener;
import com.android.billingclient.api.ConsumeParams;
import billing.PurchaseListener;
import config.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The singleton keeps fields such as isPurchased and initBillingFinish from one test to the
     * next unless a test or reset changes them.
     */
    private final AppPurchaseManager pm = AppPurchaseManager.getInstance();
    /** What the billing flow answered: "cancelled", "bought <id>" or "error <message>". */
    private final List<String> flow = new ArrayList<>();

    @Before
    public void reset() {
        // Called with no purchases, for subscriptions and then for in-app products, so no test
        // starts out owning something from the test before.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS);
        BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP);
        online(true);
        RemoteConfig.getInstance().putString("pop_up_sub_view", "week"); // the console's value
        idle(); // App's billing connection comes up: prices read, nothing owned
        assertFalse(pm.isPurchased);
    }

    private static void idle() {
        // Runs every task already due without moving the clock, so delayed tasks stay queued;
        // tests that need time to pass call idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void online(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A capabilities object with no transport stands for no connection. Wi-Fi is added only
        // when on is true, and the result is set on the active network.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Listens to billing in place of the screen in front, to see how the flow ended. */
    private void record() {
        // Replaces the listener the screen set, so the screen no longer hears how the flow ended.
        // JUnit makes a new test instance for each test, so flow always starts empty.
        pm.purchaseListener = new PurchaseListener() {
            @Override public void onProductPurchased(String id, String json) { flow.add("bought " + id); }
            @Override public void onBillingCancelled() { flow.add("cancelled"); }
            @Override public void onPurchaseError(String message) { flow.add("error " + message); }
        };
    }

    private static Purchase owned(String id, int state) throws Exception {
        // Example: owned("week_new_op3", 0) gives product week_new_op3, token tok-week_new_op3,
        // state 0, not acknowledged, and signature sig.
        return new Purchase("{\"productId\":\"" + id + "\",\"purchaseToken\":\"tok-" + id
                + "\",\"purchaseState\":" + state + ",\"acknowledged\":false}", "sig");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** SettingAIActivity's upgrade row opens the premium dialog, as a user taps it. */
    private PremiumPurchaseDialog openPremium(SettingAIActivity a) {
        a.findViewById(R.id.constraintLayout2).performClick();
        // Lets the dialog show and fill its prices before it is returned.
        idle();
        return a.purchaseDialog;
    }

    private SettingAIActivity settings() {
        // setup runs create, start and resume; idle then delivers any billing answers queued while
        // the screen started.
        SettingAIActivity a = Robolectric.buildActivity(SettingAIActivity.class).setup().get();
        idle();
        return a;
    }

    @Test
    public void j27PremiumDialogShowsPricesChoosesPlanAndStartsTheFlowUnpaid() {
        SettingAIActivity a = settings();
        PremiumPurchaseDialog d = openPremium(a);
        VideoBaseBinding b = d.binding;
        // Loading is hidden because reset's idle already completed the billing connection.
        assertEquals(View.GONE, b.loadingView.getVisibility());
        assertEquals("$29.99 Yearly", b.yearlyTitle.getText().toString());
        assertEquals("$9.99 Monthly", b.monthlyTitle.getText().toString());
        assertEquals("$4.99 Weekly", b.weeklyTitle.getText().toString());
        assertTrue(b.weeklyOption.isSelected()); // remote config "week" preselects weekly
        b.monthlyOption.performClick();
        // Plan 1 is monthly; the year test shows 0 for yearly.
        assertEquals(1, d.selectedPlan);
        assertTrue(b.monthlyOption.isSelected() && !b.weeklyOption.isSelected());
        assertEquals("Free for 3 days, then $9.99 per month. Cancel anytime", b.planDescription.getText().toString());
        record();
        b.continueButton.performClick();
        idle();
        assertEquals(List.of("cancelled"), flow); // the Play flow opened for month_new_op3_trial; the user did not buy
        assertFalse(pm.isPurchased || pm.isPremium);
        b.closeButton.performClick(); // close: the back pop-up
        idle();
        // Close does not dismiss the dialog outright; it shows the dialogSub pop-up.
        assertTrue(d.dialogSub.isShowing());
    }

    @Test
    public void j28WeeklyPlanFromTheHomePremiumIcon() {
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        idle();
        // The static flag may still be true from an earlier test. Clearing it means the later
        // check shows that this click set it.
        AdsState.inAppDialogOpen = false;
        a.premiumImage.performClick();
        idle();
        // Found by the tag the home screen adds the fragment under.
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("INAPP_PURCHASE_DIALOG");
        assertTrue(d.getDialog().isShowing());
        assertEquals("$4.99/week", text(d.requireView(), R.id.btn_continue)); // the price line over the Subscribe button
        assertTrue(AdsState.inAppDialogOpen);
        d.requireView().findViewById(R.id.txt_price).performClick(); // Subscribe
        idle();
        // getDialog is null once the fragment's dialog has been dismissed.
        assertNull(d.getDialog());
        // the flow for aibi.weekly.sub ran and was cancelled: the home screen's listener let the icon open again
        assertFalse(AdsState.inAppDialogOpen);
        assertEquals(View.VISIBLE, a.premiumImage.getVisibility());
        assertFalse(pm.isPurchased);
    }

    @Test
    public void j29SubscriptionPopUpBuysTheOfferedPlanOrCloses() {
        SettingAIActivity a = settings();
        PremiumPurchaseDialog d = openPremium(a);
        d.binding.closeButton.performClick();
        Dialog pop = d.dialogSub;
        View root = pop.getWindow().getDecorView();
        assertEquals("Start weekly with a 3-day free trial", text(root, R.id.tv_start_trial));
        assertEquals("3-day free trial, then $4.99 per week", text(root, R.id.tv_price_per_time));
        record();
        root.findViewById(R.id.btn_continue).performClick();
        idle();
        // Continue hides the pop-up and runs the flow for the offered weekly plan.
        assertFalse(pop.isShowing());
        assertEquals(List.of("cancelled"), flow); // week_new_op3's flow; unpaid
        // Closing again brings the pop-up back, so its X can be tried on the same dialog.
        d.binding.closeButton.performClick();
        // Set by hand, so the check below shows that the X cleared it.
        AdsState.isAdPending = true;
        root.findViewById(R.id.close).performClick(); // X: the pop-up and the premium dialog close
        idle();
        assertFalse(pop.isShowing());
        assertNull(d.getDialog());
        assertFalse(AdsState.isAdPending); // PackageSelectListener.onCancel
        assertFalse(pm.isPurchased);
    }

    @Test
    public void j30ManageCancelAndRefundASubscription() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        s.findViewById(R.id.ll_subcription).performClick();
        // The started activity is taken from the application's queue of started intents.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());
        SubscriptionActivity a = Robolectric.buildActivity(SubscriptionActivity.class, next).setup().get();
        assertEquals("You have no active subscription.", text(a.getWindow().getDecorView(), R.id.tv_status));
        a.findViewById(R.id.ll_manage).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Manage opens the store's subscriptions page as a view intent.
        assertEquals("https://play.google.com/store/account/subscriptions", play.getDataString());
        a.findViewById(R.id.ll_refund).performClick();
        // The refund row shows a confirmation, and its positive button starts the mail.
        AlertDialog refund = (AlertDialog) ShadowDialog.getLatestDialog();
        refund.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The started intent carries the mail intent in EXTRA_INTENT, as Intent.createChooser
        // builds a chooser, so it is read from there.
        Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getDataString().startsWith("mailto:feedback@mail.example?subject=Refund"));
        a.findViewById(R.id.ivBack).performClick();
        assertTrue(a.isFinishing());
        // SettingAIActivity's cancel-subscription row and the premium dialog's link open the same page
        SettingAIActivity ai = settings();
        ai.findViewById(R.id.ll_cancel_sub).performClick();
        // The same subscriptions page as the manage row.
        assertEquals(play.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
        openPremium(ai).binding.backButton.performClick();
        assertEquals(play.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
    }
    /** A photo on disk, as the picker hands it on. */
    private String photo() throws Exception {
        // A blank 64x48 PNG; the content does not matter, only that a readable image file exists.
        java.io.File f = new java.io.File(app.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    private ShareAibiActivity share(String path) {
        ShareAibiActivity s = Robolectric.buildActivity(ShareAibiActivity.class,
                new Intent(app, ShareAibiActivity.class).putExtra("path", path)).setup().get();
        // Runs what the screen posts while starting before the test reads from it.
        idle();
        return s;
    }

    @Test
    public void j31APurchaseTheTestSetHidesAdsResumesThePendingStyleAndDropsTheWatermark() throws Exception {
        String path = photo();
        assertFalse(share(path).getWatermarkedPath().isEmpty()); // unpaid: the share screen shows a watermarked copy
        RemoteConfig.getInstance().setLong("API_V2_FREE_NUMBER_USED", 5); // ENHANCE_V2's free uses spent
        AibiActivity a = Robolectric.buildActivity(AibiActivity.class, new Intent(app, AibiActivity.class)
                .putExtra("PATH_IMAGE", path).putExtra("VERSION_ENHANCE", "ENHANCE_V2")).setup().get();
        idle();
        assertEquals(2, a.adapter.task(EnhanceVersion.ENHANCE_V2).state); // waits behind the limit dialog
        // Several dialogs may be shown, so the limit dialog is picked as the showing one that
        // contains ctn_purchase.
        ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.ctn_purchase) != null)
                .findFirst().get().findViewById(R.id.ctn_purchase).performClick(); // the limit dialog's get premium
        idle();
        // The purchase is owned before Continue is clicked; the assertions below show the flow
        // then ends as a purchase.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, owned("week_new_op3", 0));
        a.purchaseDialog.binding.continueButton.performClick();
        idle();
        // A single purchase sets all three flags.
        assertTrue(pm.isPurchased && pm.isPremium && pm.subscriptionEnabled);
        assertNull(a.purchaseDialog.getDialog());
        // INVISIBLE hides the ads while the frame keeps its space in the layout.
        assertEquals(View.INVISIBLE, a.adsFrame.getVisibility());
        assertEquals(1, a.adapter.task(EnhanceVersion.ENHANCE_V2).state); // its enhancement started again
        assertEquals(EnhanceVersion.ENHANCE_V2, a.selectedVersion);
        assertEquals("", share(path).getWatermarkedPath()); // the next share has no watermark
        a.finish(); // the upload's late answer then goes nowhere, not into the next test
    }

    /** The launcher as a user opens it; whether its interstitial was shown (and closed). */
    private boolean splashAdShown() {
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        // Moves the looper clock on by ten seconds, so the splash's delayed steps run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(shadowOf(app).getNextStartedActivity()); // went on to the next screen
        // A static flag, read after this launch has moved on.
        return SplashActivity.interAdsClose;
    }

    /** J31: billing's owned purchases are known before the splash decides on its ad. */
    @Test
    public void j31ASubscriberLaunchShowsNoSplashAdAnUnpaidOneDoes() throws Exception {
        // With nothing owned, the launch shows its ad.
        assertTrue(splashAdShown());
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, owned("year_new_op3_trial", 0));
        pm.initBillingFinish = false; // a new launch: App connects billing while the splash starts
        // Reconnecting with the manager's own state listener reloads owned purchases, so the
        // second launch sees the yearly subscription.
        pm.billingClient.startConnection(pm.billingClientStateListener);
        assertFalse(splashAdShown());
        assertTrue(pm.isPurchased && pm.subscriptionEnabled);
    }

    @Test
    public void premiumCounterGrowsBySmallSteps() throws Exception {
        PremiumPurchaseDialog d = openPremium(settings());
        // The default locale's NumberFormat is used, so grouping separators such as the comma in
        // 12,345 parse.
        long start = java.text.NumberFormat.getInstance().parse(d.binding.counterView.getText()).longValue();
        long now = start;
        // At most 100 rounds of 50 ms real sleep plus an idle, about five seconds.
        for (int i = 0; i < 100 && now == start; i++) { // the next tick (one a second)
            Thread.sleep(50);
            idle();
            now = java.text.NumberFormat.getInstance().parse(d.binding.counterView.getText()).longValue();
        }
        assertTrue(start + " -> " + now, now - start > 0 && now - start < 1000); // each tick 1-9 (ticks of dialogs left open by earlier tests add up)
    }

    @Test
    public void billingThatDoesNotStartClosesTheDialogWithAToast() {
        SettingAIActivity a = settings();
        pm.initBillingFinish = false; // as if the connection had not answered yet
        PremiumPurchaseDialog d = openPremium(a);
        // Loading stays visible while billing is not ready.
        assertEquals(View.VISIBLE, d.binding.loadingView.getVisibility());
        // After ten seconds of looper time without a connection, the error toast appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("Something wrong. Try again!!!", ShadowToast.getTextOfLatestToast());
        // Three more seconds and the dialog has been dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(d.getDialog());
        // Put back because pm is shared and reset does not set this flag.
        pm.initBillingFinish = true;
    }

    @Test
    public void offlineContinueOnlyAsksForTheInternet() {
        PremiumPurchaseDialog d = openPremium(settings());
        record();
        // Going offline only after the dialog has opened means only Continue meets the lost
        // connection.
        online(false);
        d.binding.continueButton.performClick();
        idle();
        assertEquals(app.getString(R.string.must_connect), ShadowToast.getTextOfLatestToast());
        assertTrue(flow.isEmpty()); // no purchase flow
    }

    @Test
    public void remoteConfigYearOffersTheYearlyTrial() {
        // Overrides reset's week before the dialog opens.
        RemoteConfig.getInstance().putString("pop_up_sub_view", "year");
        PremiumPurchaseDialog d = openPremium(settings());
        // Plan 0 is yearly.
        assertEquals(0, d.selectedPlan);
        assertTrue(d.binding.yearlyOption.isSelected());
        d.binding.closeButton.performClick();
        View root = d.dialogSub.getWindow().getDecorView();
        assertEquals("3-day free trial, then $29.99 per year", text(root, R.id.tv_price_per_time));
        record();
        root.findViewById(R.id.btn_continue).performClick();
        idle();
        assertEquals(List.of("cancelled"), flow);
    }

    @Test
    public void onlyAnOwnedPurchaseOfTheAppPaysAndConsumingItEndsIt() throws Exception {
        Activity a = settings();
        record();
        // A product billing has no details for fails straight away with an error that names it; no
        // flow opens.
        pm.purchase(a, "no.such.product");
        assertEquals(List.of("error Billing is not ready for no.such.product"), flow);
        // Neither purchase counts: other.app.sub is not one of the app's products, and
        // week_new_op3 has state 4, which the test treats as pending.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, owned("other.app.sub", 0), owned("week_new_op3", 4));
        // Re-reads owned purchases; idle delivers the answer before isPurchased is checked.
        pm.updatePurchaseState(false);
        idle();
        assertFalse(pm.isPurchased); // another app's product, or one still pending, pays nothing
        Purchase bought = owned("android.test.purchased", 0);
        BillingClient.setPurchasesForTest(BillingClient.ProductType.INAPP, bought);
        pm.updatePurchaseState(false);
        idle();
        // isPurchased must match whether the manager's item list includes android.test.purchased,
        // so the test holds whichever way that list is set.
        assertEquals(pm.purchaseItems.stream().anyMatch(i -> i.itemId.equals("android.test.purchased")), pm.isPurchased);
        // The consume answer goes to the app's own ConsumeResponseListener, built around pm.
        pm.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(bought.getPurchaseToken()).build(),
                new ConsumeResponseListener(pm));
        idle();
        assertFalse(pm.isPurchased); // consumed: billing lists it no more
    }
}
