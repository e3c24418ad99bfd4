/*
 * Robolectric tests that drive the language screen, the consent dialog and the permission requests
 * through real activity lifecycles, then check what each step stores or starts. Activities are
 * built with Robolectric and their views are clicked. The shadow application is then read for the
 * next started Intent, so each Intent a step starts must be taken off that queue before the next
 * step's check. Stored choices are read back from the "data" preferences and the RemoteConfig
 * singleton. The language screen changes the JVM default locale, which is set back to English
 * after each test.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SplashActivity;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.devcraft.aiphotoeditor.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.OnBoardingActivity;
import com.zenrarix.aigenerate.activity.MainActivityOp3;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.PurchaseDialogFragment;
import app.handler.PermissionFragment;
import config.RemoteConfig;

/** Issue "Step 8", J5-J7: the app language, the privacy consent, the storage/camera permission. */
@RunWith(RobolectricTestRunner.class)
public class ConsentJobsTest {
    /**
     * Robolectric's application for the current test; its shadow records started activities and
     * granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The language screen sets the JVM-wide default locale, so without this reset a French or
     * Japanese default would carry into the next test.
     */
    @After
    public void resetLocale() {
        Locale.setDefault(Locale.ENGLISH);
    }

    private void idle() {
        // Moves the main looper's clock 600 ms forward and runs every task that falls due, so
        // delayed posts run too, not only those already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private Intent nextStarted() {
        // Polls up to 80 times, 48 seconds of looper time in all, and returns the first Intent
        // started. It returns null when none came, and the caller's getComponent() then throws.
        for (int i = 0; i < 80; i++) {
            idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) return started;
        }
        return null;
    }

    private SharedPreferences data() {
        // Opened with the same name and mode the language screen writes with, so the test reads
        // the values it stored.
        return app.getSharedPreferences("data", Activity.MODE_PRIVATE);
    }

    /** J5: the splash opens the language screen, with its native ad; picking French stores it and onboarding starts in French. */
    @Test
    public void choosingALanguageStoresItAndRestartsInIt() {
        // setup() runs create, start and resume; the splash starts the language screen only after
        // some looper time, which nextStarted waits for.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent toLanguage = nextStarted();
        assertEquals(LanguageActivity.class.getName(), toLanguage.getComponent().getClassName());
        // Built from the very Intent the splash started, so any extras it carries reach the
        // screen.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class, toLanguage).setup().get();
        // Lets the native ad load and be placed in adContainer before it is checked.
        idle();
        assertTrue(screen.adContainer.getChildAt(0) instanceof NativeAdView);
        assertEquals(View.VISIBLE, screen.adContainer.getVisibility());
        RecyclerView list = screen.findViewById(R.id.lv_language);
        // A zero measure spec is UNSPECIFIED, and a 20000 px tall layout binds a holder for every
        // row, so position 4 exists to be clicked.
        list.measure(0, 0); list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        screen.findViewById(R.id.img_confirm).performClick();
        assertEquals("fr", data().getString("language", ""));
        assertEquals(4, data().getInt("languageindex", -1));
        assertEquals("fr", Locale.getDefault().getLanguage());
        // The confirm click started onboarding synchronously, so the Intent is already queued
        // without idling.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, next).setup().get();
        // Onboarding built after the change reads French from its own resources configuration, not
        // only from the JVM default.
        assertEquals("fr", onboarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /** Language rules: the device language is preselected at the top; from settings the home screen restarts. */
    @Test
    public void deviceLanguageIsPreselectedAndSettingsRestartTheHomeScreen() {
        // With Japanese as the device language, Japanese must move to the top of the list and be
        // selected.
        Locale.setDefault(Locale.JAPANESE);
        // With the main screen type "new", the language screen, opened here without an Intent,
        // restarts MainActivityOp3 rather than onboarding.
        logging.AppLog.mainScreenType = "new";
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        assertEquals("ja", screen.adapter.languages.get(0).code);
        assertEquals(0, screen.adapter.selectedPosition);
        screen.findViewById(R.id.img_confirm).performClick();
        // The stored index is 9 while the adapter shows Japanese at position 0, so languageindex
        // does not follow the reordered list.
        assertEquals(9, data().getInt("languageindex", -1));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivityOp3.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("REFRESH", false));
        // The whole flag set is compared: NEW_TASK with CLEAR_TASK and nothing else, which
        // replaces the old task with a fresh home screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class, next).setup().get();
        assertEquals("ja", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Nothing chosen (a negative index): only a toast, nothing stored.
        data().edit().clear().commit();
        // The preferences were cleared just before, so any "language" key afterwards could only
        // come from this click.
        screen.selectedIndex = -1;
        screen.findViewById(R.id.img_confirm).performClick();
        assertEquals(screen.getString(R.string.please_choose_your_language), ShadowToast.getTextOfLatestToast());
        assertFalse(data().contains("language"));
    }

    /** J7: the onboarding's last Next, with camera and storage missing, opens the permission screen over it. */
    private org.robolectric.android.controller.ActivityController<OnBoardingActivity> onboardingScreen;

    /**
     * On page 5, a click on the title view runs the onboarding's Next. With no camera or storage
     * permission granted in Robolectric, that adds PermissionFragment into android.R.id.content,
     * which this returns. The controller is kept in onboardingScreen so a test can later pause and
     * resume the same activity.
     */
    private PermissionFragment hostPermissionScreen() {
        onboardingScreen = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        OnBoardingActivity onboarding = onboardingScreen.get();
        onboarding.binding.pager.setCurrentItem(5);
        onboarding.binding.title.performClick();
        // The fragment transaction and the dialog it shows are committed through the main looper.
        idle();
        return (PermissionFragment) onboarding.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** J6: the consent dialog opens the terms and policy pages and, once agreed, stores IS_ACCEPT_SECURE. */
    @Test
    public void acceptingThePrivacyDialogStoresConsent() {
        // The consent dialog is looked up by its tag on the host activity's fragment manager.
        PermissionFragment fragment = hostPermissionScreen();
        PurchaseDialogFragment dialog = (PurchaseDialogFragment)
                fragment.requireActivity().getSupportFragmentManager().findFragmentByTag(PurchaseDialogFragment.TAG);
        View root = dialog.requireView(), go = root.findViewById(R.id.tv_continue);
        // Continue stays disabled until the checkbox is ticked.
        assertFalse(go.isEnabled());
        root.findViewById(R.id.tv_term).performClick();
        // Each link click queues one ACTION_VIEW Intent; taking it off here keeps the policy check
        // from reading the terms Intent.
        Intent terms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://terms.example/p/terms-conditions.html", terms.getDataString());
        root.findViewById(R.id.tv_policy).performClick();
        assertEquals("https://policy.example/privacy-policy.html", shadowOf(app).getNextStartedActivity().getDataString());
        ((android.widget.CheckBox) root.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(go.isEnabled());
        go.performClick();
        // The click and this looper run record consent in the RemoteConfig singleton and dismiss
        // the dialog, after which getDialog() is null.
        idle();
        assertTrue(RemoteConfig.getInstance().getBoolean("IS_ACCEPT_SECURE", false));
        assertNull(dialog.getDialog());
        // Accepted once: the next permission screen does not ask again.
        PermissionFragment again = hostPermissionScreen();
        assertNull(again.requireActivity().getSupportFragmentManager().findFragmentByTag(PurchaseDialogFragment.TAG));
    }

    /**
     * Clicks a view inside a shown dialog; an id missing from its layout throws a
     * NullPointerException.
     */
    private static void clickOnDialog(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    /**
     * Takes the next started Intent off the queue and checks that it opens this app's own details
     * page in system settings.
     */
    private void assertSettingsOpened() {
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    /** J7: on the home screen the user asks for photos; denied shows the settings dialog, granted the main panel. */
    @Test
    public void homeScreenAsksForPhotosDeniedLeadsToSettings() {
        // Consent is recorded first, so the home screen starts as it would for a user who already
        // agreed.
        RemoteConfig.getInstance().putBoolean("IS_ACCEPT_SECURE", true);
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.llPermission).getVisibility());
        home.findViewById(R.id.btnPermission).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}, asked.requestedPermissions);
        // 0 is PERMISSION_GRANTED and -1 is PERMISSION_DENIED; one denied entry is enough to bring
        // up the settings dialog.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, -1});
        Dialog denied = ShadowDialog.getLatestDialog();
        assertTrue(denied.isShowing());
        // tvDiscard is the button that opens settings and closes the dialog.
        clickOnDialog(denied, R.id.tvDiscard);
        assertSettingsOpened();
        assertFalse(denied.isShowing());
        // The shadow grant comes before the second result, so a permission check inside the result
        // handler also sees both as granted.
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        assertEquals(View.VISIBLE, home.findViewById(R.id.llMain).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.llPermission).getVisibility());
    }

    /** The permission screen: denied shows its settings dialog, granted there closes the screen for the home screen. */
    @Test
    public void permissionScreenDeniedShowsSettingsDialogGrantedCloses() {
        PermissionFragment fragment = hostPermissionScreen();
        // button4 asks for the fragment's own permissions array, which the recorded request must
        // match exactly.
        fragment.requireView().findViewById(R.id.button4).performClick();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked =
                shadowOf(fragment.requireActivity()).getLastRequestedPermission();
        assertArrayEquals(fragment.permissions, asked.requestedPermissions);
        // The result is delivered to the host activity, as the system would deliver it; both
        // entries denied must show the fragment's settingsDialog.
        fragment.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{-1, -1});
        assertTrue(fragment.settingsDialog.isShowing());
        clickOnDialog(fragment.settingsDialog, R.id.btn_access_permission);
        assertSettingsOpened();
        shadowOf(app).grantPermissions(fragment.permissions);
        // Held before the resume, so the finishing check targets the activity that hosted the
        // screen.
        Activity onboarding = fragment.requireActivity();
        onboardingScreen.pause().resume(); // back from the settings page
        idle();
        // On resume with the permissions now granted, the screen starts whatever home screen
        // SplashActivity.homeScreen picks and finishes onboarding; only the component is compared.
        assertEquals(SplashActivity.homeScreen(app).getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
        assertTrue(onboarding.isFinishing());
    }

    /** Every permission the app asks for or checks is declared, so that a phone can grant it. */
    @Test
    public void manifestDeclaresThePermissionsAsked() throws Exception {
        // GET_PERMISSIONS fills requestedPermissions from the merged manifest of the app under
        // test.
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(java.util.Arrays.asList(declared).containsAll(java.util.Arrays.asList(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)));
    }

    /** The pickers: a denied result shows the dialog that opens settings; an interrupted request shows nothing. */
    @Test
    public void pickersDeniedShowSettingsDialog() {
        // The same checks run on both pickers; their simple names label any failure.
        for (Class<? extends Activity> type : java.util.Arrays.asList(ChoosePhotoActivity.class, NewMainActivity.class)) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            idle();
            Dialog before = ShadowDialog.getLatestDialog();
            // Empty arrays are what Android delivers when a request is interrupted. The latest
            // dialog, possibly null, must stay the same object.
            screen.onRequestPermissionsResult(11, new String[0], new int[0]);
            assertSame(type.getSimpleName(), before, ShadowDialog.getLatestDialog());
            // The permission names are arbitrary; the two denied results alone must bring up the
            // dialog.
            screen.onRequestPermissionsResult(11, new String[]{"a", "b"}, new int[]{-1, -1});
            Dialog denied = ShadowDialog.getLatestDialog();
            assertTrue(type.getSimpleName(), denied.isShowing());
            clickOnDialog(denied, R.id.tvDiscard);
            assertSettingsOpened();
        }
    }
}
