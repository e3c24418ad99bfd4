/*
 * Taps the rows of the settings screens, the embedded AI settings fragment and the main screen's
 * options sheet, and checks what each row starts. A row can start an activity, compared by class;
 * a view intent, compared by action and data; or a share intent, compared by its text. tap()
 * clicks, idles the main looper and unwraps chooser intents, and target() reduces the result to
 * one string. unpaid() resets billing after every test, and subscribe() makes the store report a
 * weekly subscription for the test that needs a paid user. Tapped rows disable themselves until
 * the screen returns from outside, which the last test checks.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ads.control.admob.AppOpenManager;
import com.branovex.belbenor.SettingActivity;
import com.branovex.belbenor.SubscriptionActivity;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.aigenerate.activity.SettingAIActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.aigenerate.AiGenerateSettingFragment;
import app.ads.AdsState;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;

/** J32-J35: the settings screens' rows, as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Used to read the activities the rows started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs create, start and resume; idle() then runs work posted during startup.
     */
    private static <A extends Activity> ActivityController<A> start(Class<A> type) {
        ActivityController<A> c = Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type)).setup();
        idle();
        return c;
    }

    /** Clicks the view and returns what it started (a chooser's inner intent), or null. */
    private Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        idle();
        Intent i = shadowOf(app).getNextStartedActivity();
        // A share row goes through a chooser, so its inner intent is returned and callers can read
        // EXTRA_TEXT directly. The result is null when nothing started, as with the clipboard
        // feedback row.
        return i != null && Intent.ACTION_CHOOSER.equals(i.getAction()) ? i.getParcelableExtra(Intent.EXTRA_INTENT) : i;
    }

    private static String target(Intent i) {
        // Explicit intents compare by class name, implicit ones by action, a space and the data
        // string.
        return i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString();
    }

    /**
     * The expected share text is this prefix followed by the package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String MAIL = "android.intent.action.VIEW mailto:feedback@mail.example?subject=FeedBack";

    /** A paid subscriber: the store holds a weekly subscription and the app reads it as at start. */
    private static void subscribe() throws Exception {
        // The purchase JSON carries a product id, a token and purchaseState 0; initBilling then
        // reads it as the app does at start, and its callback is ignored.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS,
                new Purchase("{\"productId\":\"week_new_op3\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""));
        AppPurchaseManager.getInstance().initBilling(code -> { }, 5000);
        idle();
        assertTrue(AppPurchaseManager.getInstance().isPremium);
    }

    @After
    public void unpaid() { // billing stays unpaid for the next test
        // Empties the SUBS purchases and clears the cached flag, because AppPurchaseManager is a
        // singleton shared by later tests.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS);
        AppPurchaseManager.getInstance().updatePurchaseState(false);
        idle();
    }

    @Test
    public void j32_settingActivityRows() throws Exception {
        SettingActivity a = start(SettingActivity.class).get();
        View root = a.getWindow().getDecorView();
        // The subscription row is hidden for an unpaid user; paidSubscriberSeesSubscriptionRows
        // checks the opposite.
        assertEquals(View.GONE, a.findViewById(R.id.ll_subcription).getVisibility()); // unpaid
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/developer?id=Example Apps",
                target(tap(root, R.id.llMoreApp)));
        Intent share = tap(root, R.id.llShare);
        assertEquals(STORE + a.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        // Share stays disabled after its tap until the screen comes back from outside.
        assertFalse(a.findViewById(R.id.llShare).isEnabled());
        assertEquals(LanguageActivity.class.getName(), target(tap(root, R.id.llLanguage)));
        // the messaging token arrives from its executor; the feedback row copies it
        for (int n = 0; n < 200 && a.fcmToken.isEmpty(); n++) { Thread.sleep(10); idle(); }
        assertFalse(a.fcmToken.isEmpty());
        // The feedback row starts nothing; it puts the token on the clipboard instead.
        assertNull(tap(root, R.id.llSendFeedBack));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE);
        assertEquals(a.fcmToken, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the "Setting" title embeds the AI settings
        tap(root, R.id.tvSetting);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_demo).getVisibility());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.layout_demo) instanceof AiGenerateSettingFragment);
        tap(root, R.id.ivBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void j33_settingAiActivityRows() throws Exception {
        SettingAIActivity a = start(SettingAIActivity.class).get();
        View root = a.getWindow().getDecorView();
        // Unpaid: the premium banner shows and the cancel-subscription row is hidden; a paid user
        // gets the reverse.
        assertEquals(View.VISIBLE, a.findViewById(R.id.constraintLayout2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_cancel_sub).getVisibility());
        assertEquals(LanguageActivity.class.getName(), target(tap(root, R.id.llLanguage)));
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/developer?id=Sample Apps Studio",
                target(tap(root, R.id.llMoreApp)));
        assertEquals(MAIL, target(tap(root, R.id.ll_feedback)));
        assertEquals(STORE + a.getPackageName(), tap(root, R.id.llShare).getStringExtra(Intent.EXTRA_TEXT));
        // Both rows are disabled once tapped.
        assertFalse(a.findViewById(R.id.ll_feedback).isEnabled() || a.findViewById(R.id.llShare).isEnabled());
        tap(root, R.id.constraintLayout2);
        PremiumPurchaseDialog d = (PremiumPurchaseDialog) a.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseDialog.TAG);
        // The dialog records where it was opened from, and AdsState's flag is set while it shows.
        assertEquals("FROM_SETTING", d.clickAt);
        assertTrue(AdsState.isDialogShowing && d.getDialog().isShowing());
        // Back closes the dialog first, so the activity stays.
        a.onBackPressed(); // back closes the purchase dialog first
        idle();
        assertFalse(a.isFinishing());
        // The counter text is read after the close; 1.5 s later it must be unchanged.
        String count = d.binding.counterView.getText().toString();
        Thread.sleep(1500); // its counter ticks each second while open, and no more once closed
        idle();
        assertEquals(count, d.binding.counterView.getText().toString());
        tap(root, R.id.ic_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void j34_aiGenerateSettingFragmentRows() {
        SettingActivity a = start(SettingActivity.class).get();
        a.findViewById(R.id.tvSetting).performClick();
        idle();
        AiGenerateSettingFragment f = (AiGenerateSettingFragment) a.getSupportFragmentManager().findFragmentById(R.id.layout_demo);
        View root = f.requireView();
        assertEquals(MAIL, target(tap(root, R.id.ll_feedback)));
        assertEquals(LanguageActivity.class.getName(), target(tap(root, R.id.llLanguage)));
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/developer?id=Example Apps",
                target(tap(root, R.id.llMoreApp)));
        assertEquals(STORE + a.getPackageName(), tap(root, R.id.llShare).getStringExtra(Intent.EXTRA_TEXT));
        // After leaving for outside apps the fragment marks itself to skip the resume ad, and
        // share stays disabled.
        assertTrue(f.skipAdOnResume);
        assertFalse(AppOpenManager.e().r || root.findViewById(R.id.llShare).isEnabled());
    }

    @Test
    public void j35_newMainSettingsSheet() {
        NewMainActivity a = start(NewMainActivity.class).get();
        a.findViewById(R.id.img_option).performClick();
        idle();
        // The latest dialog is the sheet, and its root view is reached through one of its rows.
        View sheet = ShadowDialog.getLatestDialog().findViewById(R.id.ll_language).getRootView();
        assertEquals(LanguageActivity.class.getName(), target(tap(sheet, R.id.ll_language)));
        assertEquals("android.intent.action.VIEW http://play.google.com/store/apps/developer?id=ExampleStudio",
                target(tap(sheet, R.id.ll_more_app)));
        assertEquals(STORE + a.getPackageName(), tap(sheet, R.id.ll_share).getStringExtra(Intent.EXTRA_TEXT));
        // with a mail app installed, feedback goes to support by e-mail
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "mail.app";
        mail.activityInfo.name = "mail.app.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/email"), mail);
        Intent email = tap(sheet, R.id.ll_feedback);
        // The e-mail is addressed to support.
        assertArrayEquals(new String[]{"support@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(a.skipAdOnResume);
    }

    /** Error path: no mail app on the phone: a toast, no crash, nothing started. */
    @Test
    public void newMainFeedbackWithoutMailAppToasts() {
        NewMainActivity a = start(NewMainActivity.class).get();
        a.findViewById(R.id.img_option).performClick();
        idle();
        // With no mail resolver registered, nothing starts and a toast explains why.
        assertNull(tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_feedback).getRootView(), R.id.ll_feedback));
        assertEquals("You don't have any email apps to contact us.", ShadowToast.getTextOfLatestToast());
    }

    /** Rule: a paid subscriber sees the subscription rows; they open the subscription screens. */
    @Test
    public void paidSubscriberSeesSubscriptionRows() throws Exception {
        // Subscribing first means both screens see a paid user when they are created.
        subscribe();
        SettingActivity s = start(SettingActivity.class).get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_subcription).getVisibility());
        assertEquals(SubscriptionActivity.class.getName(), target(tap(s.getWindow().getDecorView(), R.id.ll_subcription)));
        SettingAIActivity a = start(SettingAIActivity.class).get();
        // A paid user sees no premium banner, and the cancel row opens the store's subscriptions
        // page.
        assertEquals(View.GONE, a.findViewById(R.id.constraintLayout2).getVisibility());
        assertEquals("android.intent.action.VIEW https://play.google.com/store/account/subscriptions",
                target(tap(a.getWindow().getDecorView(), R.id.ll_cancel_sub)));
    }

    /** Rule: back from a store page or the mail app turns app-open ads back on and re-enables the rows. */
    @Test
    public void returnFromOutsideRestoresAdsAndRows() {
        ActivityController<SettingActivity> c = start(SettingActivity.class);
        SettingActivity a = c.get();
        tap(a.getWindow().getDecorView(), R.id.llShare);
        // The share tap sets pendingSettingsReturn; after stop, the app-open flag is off, and
        // restarting and resuming clears the pending flag, turns app-open ads back on and
        // re-enables share.
        assertTrue(a.pendingSettingsReturn);
        c.pause().stop();
        assertFalse(AppOpenManager.e().r);
        c.restart().start().resume();
        assertTrue(AppOpenManager.e().r && a.findViewById(R.id.llShare).isEnabled());
        assertFalse(a.pendingSettingsReturn);
    }
}
