/*
 * Tests the start of the app under Robolectric: the launcher's remote-config fetch, the language
 * screen, the intro slides, onboarding, and which home screen a ui_type value leads to. Each test
 * starts unpaid with camera and storage granted and with no interstitial held. next() moves the
 * main looper in 250 ms steps until an activity is started, and splash() builds the launcher and
 * returns the first screen it opens. Remote config, AbTestSettings and AppPurchaseManager are
 * shared singletons, so tests set the flags they rely on instead of assuming values from earlier
 * tests.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.branovex.belbenor.SplashActivity;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.devcraft.aiphotoeditor.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Tasks;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.OnBoardingActivity;
import com.zenrarix.Intro.view.SplashActivityV2;
import com.zenrarix.Intro.view.intro.IntroActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.zenrarix.aigenerate.activity.MainActivityOp3;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.belbenor.listeners.RemoteConfigFetchListener;
import app.common.BaseBindingFragment;
import app.config.AbTestSettings;
import app.handler.AdsOnboardingFragment;
import app.listeners.FragmentListPagerAdapter;
import app.purchase.AppPurchaseManager;
import config.RemoteConfig;
import enhance.ApiParam;
import enhance.ApiParamBuilder;
import enhance.EnhanceVersion;
import enhance.LinkResolver;
import intro.IntroFragment;
import intro.IntroSliderFragment;
import logging.AppLog;
import remoteconfig.ConfigTask;

/** Issue "Step 8" (first half): J2 remote config at the splash, J3 intro slides, J4 onboarding. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * Base of the loopback URLs that the resolved links are expected to start with.
     */
    private static final String SERVER = "http://127.0.0.1:8765/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file that some tests clear and then inspect for stored keys.
     */
    private final SharedPreferences data = app.getSharedPreferences("data", 0);

    @Before
    public void unpaid() {
        // Set directly because the singletons outlive each test; the interstitials are cleared so
        // a test can see whether a screen loads one.
        AppPurchaseManager.getInstance().isPurchased = false;
        AppPurchaseManager.getInstance().isPremium = false;
        AbTestSettings.getInstance().interstitialAd = null;
        AbTestSettings.getInstance().tutorialInterstitial = null;
        // Granted, so the permission screen (ConsentJobsTest) does not come between onboarding and home.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private Intent next() {
        // At most 40 steps of 250 ms, so 10 s of looper time; returns null if nothing started, and
        // each call takes the started intent off the queue.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        return null;
    }

    /** Runs the launcher (remote config fetch, billing, splash ad); gives the screen it opens. */
    private Intent splash() {
        // The launch intent comes from the package manager, as on a real start.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        return next();
    }

    private static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    // J2: the launcher fetches remote config and the screens read its values where they look.
    @Test
    public void splashStoresRemoteConfigWhereScreensReadIt() {
        // A fresh launcher opens the language screen.
        assertEquals(LanguageActivity.class.getName(), screen(splash()));

        RemoteConfig config = RemoteConfig.getInstance();
        // A default is returned only for a missing key, so the empty and zero defaults make any
        // missing key fail its assert.
        assertEquals("ca-app-pub-0000000000000000/0000000000", config.getString("change_id_inter_tutorial", ""));
        assertEquals("1,3,5", config.getString("list_rate_click_home", ""));
        assertEquals(4, config.getInt("star_put_in_app", 0));
        assertEquals(5L, config.getLong("api_v2_free_number", 0));
        assertEquals(4L, config.getLong("ANIMATION_FREE_NUMBER_TOTAL", 0));
        assertEquals(5L, config.getLong("API_ART_1_FREE_NUMBER_TOTAL", 0));
        assertEquals(60, config.getInt("ENHANCE_4K_CONNECTION_TIME_OUT", 0));
        assertTrue(config.getBoolean("show_inter_tutorial", false));
        assertEquals("1", AppLog.uiType);

        // For an unpaid user the base link asks for upsize=1, with an area of 800000 and a timeout
        // of 60.
        ApiParam base = new ApiParamBuilder(app, EnhanceVersion.ENHANCE_BASE).buildApiParam();
        assertEquals(SERVER + "rem-svr/resize?mode=1&upsize=1&apikey=local-key", base.getUrlEnhance());
        assertEquals(800000, base.getMaxArea());
        assertEquals(60, base.getTimeout());
        assertEquals(SERVER + "rem-svr/resize?mode=3&upsize=1&apikey=local-key",
                new LinkResolver().resolveLink(EnhanceVersion.ENHANCE_V3));
        ApiParam art = new ApiParamBuilder(app, EnhanceVersion.ENHANCE_ART_V4).buildApiParam();
        assertEquals(SERVER + "col-svr/art?model=4&apikey=local-key", art.getUrlEnhance());
        // A premium user uploads to the premium link, with the larger area.
        AppPurchaseManager.getInstance().isPremium = true;
        base = new ApiParamBuilder(app, EnhanceVersion.ENHANCE_BASE).buildApiParam();
        assertEquals(SERVER + "rem-svr/resize?mode=1&upsize=2&apikey=local-key", base.getUrlEnhance());
        assertEquals(1500000, base.getMaxArea());
    }

    // J2 rules: a failed fetch stores nothing; bad or partial enhance JSON keeps defaults; a bad
    // link falls back to the backup host.
    @Test
    public void remoteConfigErrorPaths() {
        // The language screen hosts the listener; the preferences are cleared so any key present
        // afterwards must have been written by this test.
        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        data.edit().clear().commit();
        // A failed task reaches onComplete, and no ad id is stored.
        new RemoteConfigFetchListener(screen, ConfigTask.getInstance()).onComplete(Tasks.forException(new Exception("offline")));
        assertFalse(data.contains("change_id_inter_splash"));

        // Text that is not JSON writes no free-number key.
        screen.applyEnhanceConfig("not json", EnhanceVersion.ENHANCE_ART_V2);
        assertFalse(data.contains("API_ART_2_FREE_NUMBER_TOTAL"));
        // JSON with only the "u" key replaces the link, while the free count, area and timeout
        // read back as 5, 640000 and 30.
        screen.applyEnhanceConfig("{\"u\":\"" + SERVER + "x\"}", EnhanceVersion.ENHANCE_ART_V2);
        assertEquals(SERVER + "x", AbTestSettings.getInstance().getLinkArt2());
        assertEquals(5L, RemoteConfig.getInstance().getLong("API_ART_2_FREE_NUMBER_TOTAL", 0));
        assertEquals(640000, RemoteConfig.getInstance().getInt("ENHANCE_ART_2_MAX_IMAGE_AREA", 0));
        assertEquals(30, RemoteConfig.getInstance().getInt("ENHANCE_ART_2_CONNECTION_TIME_OUT", 0));

        // With only the "h" key set, the resolver gives the backup host link instead of the
        // server.
        AbTestSettings.getInstance().abV2 = "{\"h\":\"" + SERVER + "\"}";
        assertEquals("https://backup-host.example/rem-svr/resize?mode=1&upsize=1&devmod=staging&apikey=API_KEY_PLACEHOLDER",
                new LinkResolver().resolveLink(EnhanceVersion.ENHANCE_V2));
    }

    private IntroSliderFragment intro(IntroActivity activity) {
        // Idling runs the pending fragment transactions, so pagerFragment is set by the time it is
        // returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.pagerFragment;
    }

    // J3: next, previous, next to the last page; the tutorial ad shows, then the home screen.
    @Test
    public void introSlidesGoOnToTheHomeScreen() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class,
                new Intent(app, IntroActivity.class).putExtra("first", true)).setup().get();
        IntroSliderFragment slider = intro(activity);
        // An unpaid user gets the tutorial interstitial as soon as the slider opens.
        assertTrue(AbTestSettings.getInstance().interstitialAd != null);
        slider.continuousCard.performClick();
        assertEquals(1, slider.pager.getCurrentItem());
        // The back button shows only past page 0.
        assertEquals(View.VISIBLE, slider.backButton.getVisibility());
        assertEquals(activity.getString(R.string.restore_old_picture), slider.description.getText().toString());
        slider.backButton.performClick();
        assertEquals(0, slider.pager.getCurrentItem());
        assertEquals(View.GONE, slider.backButton.getVisibility());
        slider.continuousCard.performClick();
        slider.continuousCard.performClick();
        // The intro has pages 0 to 2; after back and two clicks it is on page 2.
        assertEquals(activity.getString(R.string.enhance_face_detail), slider.description.getText().toString());
        // A click on the last page leaves for home.
        slider.continuousCard.performClick();
        assertEquals(MainActivityV2.class.getName(), screen(next()));
        assertTrue(activity.isFinishing());
        // The ad has been shown and used up, so the field is null again.
        assertNull(AbTestSettings.getInstance().interstitialAd);
    }

    // J3 rules: the start button brings in the slider; a paid user gets no ad and the picture
    // goes on; back on page 2 steps back, on page 0 leaves for the home screen.
    @Test
    public void introStartBackAndPaidPaths() {
        AppPurchaseManager.getInstance().isPurchased = true;
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class, new Intent(app, IntroActivity.class)
                .putExtra("first", true).putExtra("IS_FROM_OTHER", true).putExtra("IMAGE_PATH", "/p.jpg")).setup().get();
        IntroSliderFragment slider = intro(activity);
        assertNull(AbTestSettings.getInstance().interstitialAd);
        // IntroFragment is swapped in with commitNow so its start button exists;
        // executePendingTransactions then applies the start button's switch back to the same
        // slider instance.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new IntroFragment()).commitNow();
        activity.findViewById(R.id.btn_start).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertSame(slider, activity.getSupportFragmentManager().findFragmentById(R.id.frame));

        slider.continuousCard.performClick();
        slider.continuousCard.performClick();
        // On page 2 back steps to page 1 instead of leaving.
        activity.onBackPressed();
        assertEquals(1, slider.pager.getCurrentItem());
        slider.continuousCard.performClick();
        // Page 2, then past the last page to home.
        slider.continuousCard.performClick();
        Intent home = next();
        assertEquals(MainActivityV2.class.getName(), screen(home));
        // The picture path given to the intro is passed on to home.
        assertEquals("/p.jpg", home.getStringExtra("IMAGE_PATH"));

        IntroActivity other = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro(other);
        // Without extras the intro starts on page 0, where back leaves for home.
        other.onBackPressed();
        assertEquals(MainActivityV2.class.getName(), screen(next()));
    }

    // J4: Next walks the three pages, each followed by its full-page native ad; the last one shows
    // the tutorial ad, stores completion and opens the home screen.
    @Test
    public void onboardingCompletesAndOpensHome() {
        // The launcher runs first, as it would at a real start.
        splash();
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                new Intent(app, OnBoardingActivity.class).putExtra("first", true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AbTestSettings.getInstance().tutorialInterstitial != null);
        // The bottom frame holds a native ad view.
        assertTrue(activity.binding.frameLayout.getChildAt(0) instanceof NativeAdView);
        List<BaseBindingFragment<?>> pages = ((FragmentListPagerAdapter) activity.binding.pager.getAdapter()).getFragments();
        // Five clicks reach pages 1 to 5; the odd pages 1, 3 and 5 are ad pages that must each
        // hold a native ad view.
        for (int page = 1; page <= 5; page++) {
            activity.binding.title.performClick();
            assertEquals(page, activity.binding.pager.getCurrentItem());
            if (page % 2 == 1) {
                assertTrue(((AdsOnboardingFragment) pages.get(page)).getBinding().frAds.getChildAt(0) instanceof NativeAdView);
            }
        }
        // Completion is stored only by the click on the last page.
        assertFalse(RemoteConfig.getInstance().getBoolean("IS_COMPLETE_ONBOARDING", false));
        activity.binding.title.performClick();
        Intent home = next();
        assertEquals(SplashActivity.homeScreen(app).getComponent(), home.getComponent());
        assertTrue(RemoteConfig.getInstance().getBoolean("IS_COMPLETE_ONBOARDING", false));
        assertNull(AbTestSettings.getInstance().tutorialInterstitial);
        assertTrue(activity.isFinishing());
    }

    // J4 rules: a paid user loads no ad, skips it at the end, and the picture goes on to home.
    @Test
    public void onboardingPaidUserSkipsTheAd() {
        AppPurchaseManager.getInstance().isPurchased = true;
        // Reset because the singleton may hold true from an earlier test.
        RemoteConfig.getInstance().putBoolean("IS_COMPLETE_ONBOARDING", false);
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class,
                new Intent(app, OnBoardingActivity.class).putExtra("IMAGE_PATH", "/p.jpg")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AbTestSettings.getInstance().tutorialInterstitial);
        assertEquals(View.GONE, activity.binding.frameLayout.getVisibility());
        // Jumps straight to the last page, so one click finishes.
        activity.binding.pager.setCurrentItem(5);
        activity.binding.title.performClick();
        Intent home = next();
        assertEquals(SplashActivity.homeScreen(app).getComponent(), home.getComponent());
        // Given IMAGE_PATH, the home intent carries IS_FROM_OTHER as true.
        assertTrue(home.getBooleanExtra("IS_FROM_OTHER", false));
        assertTrue(RemoteConfig.getInstance().getBoolean("IS_COMPLETE_ONBOARDING", false));
    }

    // Issue 23: the console's "ui_type", published before the launcher starts, picks the flow; on a
    // fresh install each flow's screens follow in order and its home lists the gallery's photos.
    // NewMainActivity asks only a subscriber for the photos, so its run has a subscription.
    @Test
    public void uiTypePicksTheLaunchersFlow() throws Exception {
        // A new RemoteConfig instance, so values stored by earlier tests are not read.
        RemoteConfig.instance = new RemoteConfig(app);
        new HomeListJobsTest().gallery();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Each row holds the ui_type value, the id of the home list, and then the screens expected
        // in order from the launcher on.
        Object[][] flows = {
                {"1", R.id.rclAibi, LanguageActivity.class, OnBoardingActivity.class, MainActivityOp3.class},
                {"2", R.id.list, SplashActivityV2.class, LanguageActivity.class, IntroActivity.class, MainActivityV2.class},
                {"4", R.id.rcv_photo, MainAibiActivity.class},
                {"3", R.id.listViewPhoto, NewMainActivity.class}};
        for (Object[] flow : flows) {
            // Set before splash() so the launcher reads it.
            System.setProperty("ui_type", (String) flow[0]);
            if (flow[0].equals("3")) {
                // Only flow 3 gets a subscription, and camera is denied there so the screen has to
                // ask for it.
                BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS, new Purchase(
                        "{\"productId\":\"week_new_op3\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""));
                AppPurchaseManager.getInstance().updatePurchaseState(false);
                shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
            }
            // Clearing the preferences makes each flow start as a fresh install.
            data.edit().clear().commit();
            Intent next = splash();
            Activity screen = null;
            // For each expected screen: check the started intent, build it, drive it forward, then
            // take the next intent unless this is the last screen.
            for (int i = 2; i < flow.length; i++) {
                assertEquals(((Class<?>) flow[i]).getName(), screen(next));
                screen = Robolectric.buildActivity(((Class<?>) flow[i]).asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                if (screen instanceof LanguageActivity) screen.findViewById(R.id.img_confirm).performClick();
                // Six clicks take onboarding through pages 0 to 5 and past the end.
                for (int page = 0; page < 6 && screen instanceof OnBoardingActivity; page++)
                    ((OnBoardingActivity) screen).binding.title.performClick();
                for (int page = 0; page < 3 && screen instanceof IntroActivity; page++)
                    intro((IntroActivity) screen).continuousCard.performClick();
                if (i + 1 < flow.length) next = next();
            }
            if (screen instanceof NewMainActivity) { // the subscriber is asked for photos and camera and allows them
                ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
                // An array of two zeros answers PERMISSION_GRANTED for both permissions asked.
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[2]);
            }
            RecyclerView list = screen.findViewById((Integer) flow[1]);
            // The photos load off the main thread, so the loop polls up to 200 times, idling the
            // looper and sleeping 25 ms, until the list has at least two items.
            for (int t = 0; t < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); t++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertTrue(flow[0] + " lists the photos", list.getAdapter().getItemCount() >= 2);
        }
        // Clears the property and the subscription so later tests see neither.
        System.clearProperty("ui_type");
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS);
    }
}
