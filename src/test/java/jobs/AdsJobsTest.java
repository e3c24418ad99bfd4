/*
 * Robolectric tests that drive the app's ad code through its process-wide managers and check three
 * outputs: the callback names in seen, the recorded FirebaseAnalytics events, and the
 * apero_ad_pref preferences. Before each test the user is set unpaid, the recorded events are
 * cleared and due main-looper tasks are run. Because the managers are singletons, several tests
 * reset their fields first, such as the held resume ad, the loading flag, the splash ad or the
 * running revenue total. Delayed tasks and ad callbacks run only when a test moves the main
 * looper's clock with idle, so each check follows the idle it depends on.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ads.control.admob.AppOpenManager;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.branovex.belbenor.SplashActivity;
import com.facebook.appevents.FlushResult;
import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarix.Intro.view.LanguageActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import admodel.NativeAdHolder;
import admodel.RewardAdVersion;
import ads.AdCallback;
import ads.AdRewardManager;
import app.ads.AdManager;
import app.ads.RewardedLoadCallback;
import app.ads2.AdTimeoutTask;
import app.ads2.ShowDelayedAdTask;
import app.ads2.SplashAdCallback;
import app.ads2.SplashAdManager;
import app.ads3.AdStateHolder;
import app.ads4.AdIdProvider;
import app.purchase.AppPurchaseManager;
import callbacks.AdActionCallback;
import config.RemoteConfig;
import reward.EarnedReward;

/** Issue 18: the ads glue: J1 start-up, J42 app-open and splash ads, J43 ad kinds, J44 revenue, J45 Facebook report. */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {
    /**
     * Application of the running Robolectric environment, from which the ad preferences, system
     * services and string resources are read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Mode 0 is MODE_PRIVATE; the name must match the preference file the ad code writes, or the
     * install-time and revenue checks would read an empty file.
     */
    private final SharedPreferences adPrefs = app.getSharedPreferences("apero_ad_pref", 0);
    /**
     * Callback names in the order they arrive; tests compare it to an exact list, so both the
     * order and the number of calls matter.
     */
    private final List<String> seen = new ArrayList<>();

    /**
     * Runs before each test so that singleton state left by an earlier test, the purchase flag and
     * the recorded events, cannot change the result; the zero-length idle runs only tasks already
     * due.
     */
    @Before
    public void unpaid() {
        AppPurchaseManager.getInstance().isPurchased = false;
        FirebaseAnalytics.events.clear();
        idle(Duration.ZERO);
    }

    /**
     * Moves the main looper's clock forward by the given time and runs every task due by then;
     * this is how posted delays and ad callbacks fire here.
     */
    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Counts only paid_ad_impression events, so other events such as the per-cent revenue report
     * are not counted; the loop reads a snapshot copy of the list.
     */
    private int paidEvents() {
        int n = 0;
        for (FirebaseAnalytics.Event e : new ArrayList<>(FirebaseAnalytics.events)) {
            if (e.name.equals("paid_ad_impression")) n++;
        }
        return n;
    }

    /**
     * Shared ad callback that logs a short name per event; onNativeAdLoaded also keeps the loaded
     * ad in native_ for a later showNativeAd call.
     */
    private final AdCallback sdkCallback = new AdCallback() {
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onAdFailedToShow() { seen.add("failed"); }
        @Override public void onAdFailedToLoad() { seen.add("noload"); }
        @Override public void onNativeAdLoaded(NativeAdHolder ad) { seen.add("native"); native_ = ad; }
        @Override public void onUserEarnedReward(EarnedReward reward) { seen.add("reward"); }
    };
    /**
     * Stays null until a native ad loads through sdkCallback; the paid-user test passes it as it
     * is, which may be null there.
     */
    private NativeAdHolder native_;

    // J1: App's start sets up the SDKs, billing, sample files and the notification channels.
    @Test
    public void appStartSetsUpSdksBillingFilesAndChannels() throws Exception {
        // Each of the three channel ids must exist after start-up; the id is the assertion
        // message, so a failure names the missing channel.
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        for (String id : new String[] {"Landing Service Channel", "Snapshot Reminder Channel", "Landing Service Runtime Channel"}) {
            assertTrue(id, notifications.getNotificationChannel(id) != null);
        }
        // Of the three channels, only the runtime one is checked for IMPORTANCE_MIN.
        assertEquals(NotificationManager.IMPORTANCE_MIN, notifications.getNotificationChannel("Landing Service Runtime Channel").getImportance());
        File samples = new File(app.getExternalFilesDir(null), "animationtemplate");
        // The sample copy may still be running, so this polls up to 50 times at 100 ms (about 5 s)
        // for img_0.png before checking that a sample file has content.
        for (int i = 0; i < 50 && !new File(samples, "img_0.png").exists(); i++) Thread.sleep(100);
        assertTrue(new File(samples, "img_2.png").length() > 0 || new File(samples, "img_0.png").length() > 0);
        // A non-zero install time shows start-up wrote KEY_INSTALL_TIME into the ad preferences.
        assertTrue(adPrefs.getLong("KEY_INSTALL_TIME", 0) > 0);
        assertEquals(app, AdManager.getInstance().context);
        assertEquals(10, AdManager.getInstance().testDevices.size());
        assertEquals("ca-app-pub-0000000000000000/0000000000", AppOpenManager.e().h);
        assertTrue(AdRewardManager.getInstance().initialized);
        // The reward SDK's log must hold both the init-success string and the app token
        // placeholder, so the set-up ran with the configured token.
        String log = AdRewardManager.getInstance().log.toString();
        assertTrue(log, log.contains(app.getString(com.devcraft.aiphotoeditor.R.string.init_adjust_success)));
        assertTrue(log, log.contains("YOUR_ADJUST_APP_TOKEN"));
        // Billing must be connected and its four subscription products known by the time the test
        // runs.
        assertTrue(AppPurchaseManager.getInstance().billingClient.isReady());
        assertEquals(4, AppPurchaseManager.getInstance().subscriptionProducts.size());
    }

    // J42: the app's first start loads the resume ad; leaving and coming back shows it over the
    // screen (its revenue tracked) and loads the next; coming back to the ad screen (as to the
    // splash) shows none.
    @Test
    public void resumeAdShowsOnReturnButNotOverTheAdScreen() {
        // AppOpenManager is a singleton, so what earlier tests left in it is cleared before this
        // test's first screen starts it.
        AppOpenManager manager = AppOpenManager.e();
        manager.appResumeAd = null; // no ad or load left over from an earlier test's App
        manager.isLoadingAd = false;
        manager.r = true;
        // The host's part: Android creates the manifest's providers, this one attaches ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ActivityController<LanguageActivity> screen = Robolectric.buildActivity(LanguageActivity.class).setup();
        // 100 ms of looper time lets the first-start load finish, so a resume ad is held before
        // the screen leaves.
        idle(Duration.ofMillis(100));
        assertTrue(manager.appResumeAd != null);
        screen.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay, so one second
        // passes before the return counts as coming back.
        idle(Duration.ofSeconds(1));
        // Cleared here so the count below measures only the ad shown on return.
        FirebaseAnalytics.events.clear();
        screen.start().resume();
        idle(Duration.ofMillis(100));
        // Exactly one paid event, from the resume ad shown on return; an ad held afterwards shows
        // the next one was loaded.
        assertEquals(1, paidEvents());
        assertFalse(AppOpenManager.D);
        assertTrue(manager.appResumeAd != null);

        screen.pause().stop().destroy();
        // Same one-second wait as above, so this return also counts as coming back from the
        // background.
        idle(Duration.ofSeconds(1));
        // The second return lands on AdActivity, the ad SDK's own screen.
        Robolectric.buildActivity(AdActivity.class).setup();
        idle(Duration.ofMillis(100));
        // The count stays at 1, so no resume ad was shown over the ad screen, and an ad is still
        // held for the next return.
        assertEquals(1, paidEvents());
        assertTrue(manager.appResumeAd != null);
    }

    // J42 rules (AppLovin MAX splash): with no ad in time the splash goes on at its time-out;
    // an ad ready after the delay is shown, and its close lets the splash go on.
    @Test
    public void maxSplashTimeoutAndDelay() {
        // A real SplashActivity is the context the MAX interstitial is built with and the screen
        // the tasks get.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashAdManager manager = SplashAdManager.getInstance();
        SplashAdCallback callback = new SplashAdCallback() {
            @Override public void onClosed() { seen.add("closed"); }
        };
        manager.interstitialAd = new MaxInterstitialAd("max-splash", splash);
        Handler handler = new Handler(Looper.getMainLooper());
        // No ad is loaded, so the time-out task that runs after 3 s marks the manager timed out
        // and calls onClosed once, letting the splash go on.
        handler.postDelayed(new AdTimeoutTask(manager, true, splash, callback), 3000);
        idle(Duration.ofSeconds(3));
        assertTrue(manager.timedOut);
        assertEquals(List.of("closed"), seen);

        seen.clear();
        // Removing the stored impression time means the non-zero value checked at the end can only
        // come from this show.
        adPrefs.edit().remove("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME").commit();
        manager.interstitialAd.loadAd();
        // After 1 s the delayed-show task finds the loaded ad ready and shows it; its close
        // reaches the callback once, and isReady false afterwards shows the ad was used.
        handler.postDelayed(new ShowDelayedAdTask(manager, true, splash, callback), 1000);
        idle(Duration.ofSeconds(1));
        assertEquals(List.of("closed"), seen);
        assertTrue(adPrefs.getLong("KEY_LAST_IMPRESSION_INTERSTITIAL_TIME", 0) > 0);
        assertFalse(manager.interstitialAd.isReady());
    }

    // J42 rules: when the next action runs before the splash ad and no splash ad is loaded, it runs once.
    @Test
    public void splashNextActionRunsOnceWithoutAnAd() {
        Activity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        // With the next action set to run before the show and no splash interstitial, the next
        // action could fire twice, once before the show and once for the missing ad; the list must
        // hold it once.
        manager.callNextBeforeShow = true;
        manager.splashInterstitialAd = null;
        manager.showAd(screen, new AdActionCallback() {
            @Override public void onNextAction() { seen.add("next"); }
        });
        idle(Duration.ofSeconds(2));
        // Reset before the assertion because AdManager is shared with later tests, so a failing
        // check would not leave the flag set.
        manager.callNextBeforeShow = false;
        assertEquals(List.of("next"), seen);
    }

    // J43: the rewarded (id from remote config), native and interstitial ads load and show in a
    // real ad's order.
    @Test
    public void rewardedNativeAndInterstitialAdsShow() {
        Activity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The remote value overrides the default reward id; AdIdProvider.DEFAULT must read it back
        // for the load below to use it.
        RemoteConfig.getInstance().putString("change_id_rewards_V2", "rc-reward-v2");
        String rewardId = AdIdProvider.DEFAULT.getRewardV2Id();
        assertEquals("rc-reward-v2", rewardId);
        RewardAdVersion reward = AdRewardManager.getInstance().loadRewardAd(screen, rewardId);
        AdRewardManager.getInstance().loadNative(screen, AdIdProvider.DEFAULT.getNativeEditId(), com.devcraft.aiphotoeditor.R.layout.native_ads_home, sdkCallback);
        // One 100 ms pass lets both the rewarded and the native load finish; the native load puts
        // native first in seen.
        idle(Duration.ofMillis(100));
        assertTrue(reward.isReady());
        AdRewardManager.getInstance().showRewardAd(screen, reward, sdkCallback);
        FrameLayout frame = new FrameLayout(screen);
        // The shown native ad is inflated into frame as its first child, a NativeAdView.
        AdRewardManager.getInstance().showNativeAd(screen, native_, frame, null);
        assertTrue(frame.getChildAt(0) instanceof NativeAdView);
        // The interstitial is shown straight from onAdLoaded with the same callback, so its
        // impression, next action and close are recorded after the rewarded ad's events.
        AdManager.getInstance().loadInterstitial(screen, "inter-unit", new AdActionCallback() {
            @Override public void onAdLoaded(InterstitialAd ad) {
                AdManager.getInstance().showInterstitial(screen, ad, this);
            }
            @Override public void onAdImpression() { seen.add("impression"); }
            @Override public void onNextAction() { seen.add("next"); }
            @Override public void onAdClosed() { seen.add("inter closed"); }
        });
        idle(Duration.ofMillis(100));
        // Expected order: native load, reward earned, rewarded ad closed, then the interstitial's
        // impression, next action and close; each of the three shown ads adds one paid event.
        assertEquals(List.of("native", "reward", "closed", "impression", "next", "inter closed"), seen);
        assertEquals(3, paidEvents());
    }

    // J43 rules: a paid user gets no ad; an empty ad-unit id fails to load.
    @Test
    public void paidUserSeesNoAdAndEmptyIdFails() {
        Activity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The empty-id failure is checked while the user is still unpaid, because the purchase
        // flag is set only after it.
        AdManager.getInstance().loadInterstitial(screen, "", new AdActionCallback() {
            @Override public void onAdFailedToLoad(LoadAdError error) { seen.add("empty id"); }
        });
        idle(Duration.ofMillis(100));
        // From here the user is paid: loadRewardAd returns null, the native load reports noload,
        // showRewardAd only reports closed so the caller can go on, and showNativeAd leaves frame
        // empty.
        AppPurchaseManager.getInstance().isPurchased = true;
        assertNull(AdRewardManager.getInstance().loadRewardAd(screen, "any"));
        AdRewardManager.getInstance().loadNative(screen, "any", 0, sdkCallback);
        AdRewardManager.getInstance().showRewardAd(screen, new RewardAdVersion("any"), sdkCallback);
        FrameLayout frame = new FrameLayout(screen);
        AdRewardManager.getInstance().showNativeAd(screen, native_, frame, null);
        idle(Duration.ofMillis(100));
        assertEquals(List.of("empty id", "noload", "closed"), seen);
        assertEquals(0, frame.getChildCount());
        // No paid events: the failed load showed nothing and the paid calls showed no ad.
        assertEquals(0, paidEvents());
    }

    // J44: each paid event is tracked; the running total is kept in apero_ad_pref and reported
    // (then restarted) once it reaches a cent.
    @Test
    public void revenueTotalAddsUpAndIsReportedPerCent() {
        Activity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // The static running total is reset so the stored total below starts from zero.
        AdStateHolder.totalRevenue = 0f;
        // Each of the nine interstitials is shown from its own load callback, and each adds one
        // paid event; 50 ms per round lets both load and show finish.
        for (int i = 0; i < 9; i++) {
            AdManager.getInstance().loadInterstitial(screen, "inter-" + i, new AdActionCallback() {
                @Override public void onAdLoaded(InterstitialAd ad) {
                    AdManager.getInstance().showInterstitial(screen, ad, this);
                }
            });
            idle(Duration.ofMillis(50));
        }
        assertEquals(9, paidEvents());
        // The expected stored total is 9 x 0.001 = 0.009, which is still below one cent, so
        // nothing is reported yet; the tolerance covers float rounding.
        assertEquals(0.009f, adPrefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", 0), 1e-6);
        RewardAdVersion reward = AdRewardManager.getInstance().loadRewardAd(screen, "reward");
        idle(Duration.ofMillis(50));
        // The rewarded ad's impression brings the total to 0.010, which reaches one cent; the
        // stored total must then read 0, with -1 as the default so a missing key fails.
        AdRewardManager.getInstance().showRewardAd(screen, reward, sdkCallback);
        idle(Duration.ofMillis(50));
        assertEquals(0f, adPrefs.getFloat("KEY_CURRENT_TOTAL_REVENUE_001_AD", -1), 1e-6);
        // The one-cent report must be the last event recorded, named paid_ad_impression_value_001
        // and carrying 0.01 as value.
        FirebaseAnalytics.Event cent = FirebaseAnalytics.events.get(FirebaseAnalytics.events.size() - 1);
        assertEquals("paid_ad_impression_value_001", cent.name);
        assertEquals(0.01, cent.params.getDouble("value"), 1e-6);
    }

    // J44 rules: a rewarded ad's paid event is tracked from its own ad, also after the manager's
    // next load failed and dropped the manager's ad.
    @Test
    public void rewardedPaidEventAfterAFailedReload() {
        Activity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        // reward-a is loaded through the manager and kept below as first.
        manager.reloadRewardedAd(screen, "reward-a");
        idle(Duration.ofMillis(50));
        RewardedAd first = manager.rewardedAd;
        // Loading reward-b straight through RewardedLoadCallback also stores the ad in the
        // manager, as the read of manager.rewardedAd after it shows.
        RewardedAd.load(screen, "reward-b", new AdRequest.Builder().build(), new RewardedLoadCallback(manager, new AdActionCallback() { }, screen));
        idle(Duration.ofMillis(50));
        RewardedAd second = manager.rewardedAd;
        manager.reloadRewardedAd(screen, ""); // fails to load
        idle(Duration.ofMillis(50));
        // The failed load clears the manager's ad, so the paid events below can only come from
        // each ad's own handling.
        assertNull(manager.rewardedAd);
        // Both earlier ads are shown after that, newest first; each must still earn its reward and
        // log one paid event, two in all.
        second.show(screen, item -> seen.add("reward"));
        first.show(screen, item -> seen.add("reward"));
        idle(Duration.ofMillis(50));
        assertEquals(List.of("reward", "reward"), seen);
        assertEquals(2, paidEvents());
    }

    // J45: the Facebook flush report lands in the SDK's log and the ad status, naming the app id
    // and client token of the manifest; the receiver then unregisters itself.
    @Test
    public void facebookFlushReportIsLoggedOnce() throws Exception {
        AdRewardManager sdk = AdRewardManager.getInstance();
        // Builds the flush-finished broadcast with a SUCCESS result and sends it through
        // LocalBroadcastManager, where the SDK receiver listens.
        Intent flushed = new Intent("com.facebook.sdk.APP_EVENTS_FLUSHED")
                .putExtra("com.facebook.sdk.APP_EVENTS_FLUSH_RESULT", FlushResult.SUCCESS);
        LocalBroadcastManager.getInstance(app).sendBroadcast(flushed);
        idle(Duration.ofMillis(100));
        // The status text must hold the init-success string and, right after their labels, the app
        // id and client token resources.
        String status = AdStateHolder.adStatus.getValue();
        assertTrue(status, status.contains(app.getString(com.devcraft.aiphotoeditor.R.string.init_fb_success)));
        assertTrue(status, status.contains(app.getString(com.devcraft.aiphotoeditor.R.string.fb_appid) + app.getString(com.devcraft.aiphotoeditor.R.string.facebook_app_id)));
        assertTrue(status, status.contains(app.getString(com.devcraft.aiphotoeditor.R.string.fb_ctoken) + app.getString(com.devcraft.aiphotoeditor.R.string.facebook_client_token)));
        // mReceivers is LocalBroadcastManager's private map of registered receivers; reflection
        // checks that the SDK's receiver is no longer in it after the first report.
        Field receivers = LocalBroadcastManager.class.getDeclaredField("mReceivers");
        receivers.setAccessible(true);
        assertFalse(((Map<?, ?>) receivers.get(LocalBroadcastManager.getInstance(app))).containsKey(sdk.receiver));
    }
}
