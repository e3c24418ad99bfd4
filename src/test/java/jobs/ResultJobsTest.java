/*
 * Drives the photo result screens, their style list, the quota, limit and reward dialogs, the save
 * dialogs and the share screen under Robolectric, tapping views as a user does and checking what
 * each tap leaves behind. setUp starts the local enhancement server and rebuilds the config store
 * on this test's Application. It also clears the purchase flag, copies the fetched links into the
 * A/B settings, reports a Wi‑Fi network and writes two small JPEGs to the files directory. Each
 * test builds a screen from those paths, taps rows through tap(), and waits for server work
 * through await(), which runs the main looper between checks. Use counters, purchase state and the
 * rate prompt live in singletons, so tests set or reset them before reading them.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;
import com.facebook.internal.e_2;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.aigenerate.activity.ActivityResult;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.AdsState;
import app.config.AbTestSettings;
import app.dialog2.EnhanceSaveDialog;
import app.dialog3.SavePhotoDialog;
import app.purchase.AppPurchaseManager;
import app.quota.Art1Quota;
import app.quota.QuotaCheck;
import app.quota.VersionQuota;
import config.RemoteConfig;
import enhance.EnhanceVersion;
import enhanceserver.EnhanceServer;

/** J16 quota, limit dialog and reward unlock; J18 result screens; J19 save dialogs (ratio, watermark). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultJobsTest {
    /**
     * The test's Application, used for the files directory, system services and the record of
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Absolute paths of the two JPEGs written in setUp: the source photo (120x90) and a ready
     * result (240x180).
     */
    private String photo, result;

    @Before
    public void setUp() throws Exception {
        // Must run before any screen is built, because a tapped style is sent to it and await()
        // waits for its answer.
        EnhanceServer.start();
        // The app's store (and the use counter in it) keeps the first test's Application: point it at this test's.
        RemoteConfig.instance = new RemoteConfig(app);
        // Each test begins unpaid; the limit-dialog and premium-gate tests rely on this.
        AppPurchaseManager.getInstance().isPurchased = false;
        // The links as the app copies them from the remote-config stand-in (they point at the loopback server).
        remoteconfig.ConfigTask config = remoteconfig.ConfigTask.getInstance();
        // fetchAndActivate must come before getString so that ab_1 and art1 return the fetched
        // values; art1 is parsed as JSON and its "u" field becomes the art link.
        config.fetchAndActivate();
        AbTestSettings.getInstance().ab1 = config.getString("ab_1");
        AbTestSettings.getInstance().setLinkArt1(new org.json.JSONObject(config.getString("art1")).getString("u"));
        // Style taps need a network; offlineStyleTapOnlyToasts turns it off again after building
        // its screen.
        online(true);
        // The two pictures differ in size, so a made result (at least 240 wide) and the 240x180
        // crop arithmetic can be told apart from the 120x90 source.
        photo = picture("photo.jpg", 120, 90, Color.rgb(200, 120, 60));
        result = picture("result.jpg", 240, 180, Color.GRAY);
    }

    /**
     * Gives the active network Wi‑Fi capabilities when up and null capabilities when down.
     */
    private void online(boolean up) {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), up ? caps : null);
    }

    /** Pixels of the right half (where both watermark helpers draw) that differ clearly from the clean picture. */
    private static int marked(Bitmap b, Bitmap clean) {
        // Only red and blue are compared, and a pixel counts when their summed difference exceeds
        // 60, so small JPEG noise is ignored. Example: red 100 vs 130 plus blue 50 vs 90 sums to
        // 70 and counts.
        int n = 0;
        for (int x = b.getWidth() / 2; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++) {
                int p = b.getPixel(x, y), q = clean.getPixel(x, y);
                if (Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.blue(p) - Color.blue(q)) > 60) n++;
            }
        return n;
    }

    private String picture(String name, int w, int h, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A blue diagonal over the left third gives the picture some structure; for 240x180 it
        // runs from x=0 to 79 with y = x*180/240, ending near (79,59).
        for (int x = 0; x < w / 3; x++) bitmap.setPixel(x, x * h / w, Color.BLUE);
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about ten seconds, idling the main looper each time
     * so callbacks posted by background work run. It then idles once more and fails if the
     * condition is still false.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static void tap(RecyclerView list, int position) {
        // Measures and lays out the list at 4000x400 so rows bind without a window. The second
        // layout, after scrollToPosition, binds the target row; without it
        // findViewHolderForAdapterPosition can return null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        list.scrollToPosition(position);
        list.layout(0, 0, 4000, 400);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs work posted by the click, such as dialogs, toasts and requests, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityResult result(EnhanceVersion version) {
        // The screen reads the photo path, the result path and the starting version by enum name
        // from these extras; setup() takes it through create, start and resume.
        Intent intent = new Intent(app, ActivityResult.class).putExtra("PATH_IMAGE", photo)
                .putExtra("PATH_RESULT", result).putExtra("VERSION_ENHANCE", version.name());
        return Robolectric.buildActivity(ActivityResult.class, intent).setup().get();
    }

    private static int row(ActivityResult screen, EnhanceVersion version) {
        // Maps a version to its position through the item the adapter holds for it; an absent item
        // gives -1, and tap then fails.
        return screen.adapter.items.indexOf(screen.adapter.getItem(version));
    }

    private static Intent shareStarted(Application app) {
        // Takes the next started activity, checks that it is the share screen and hands it back so
        // the caller can read its "path" extra.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareAibiActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static long used(String key) {
        // Use counters are stored in the config store under these keys and read as 0 when never
        // written.
        return RemoteConfig.getInstance().getLong(key, 0);
    }

    /** J16: a free style is offered for a rewarded ad, the ad unlocks it (one use counted); at the limit the limit dialog offers premium only. */
    @Test
    public void j16RewardAdUnlocksStyleThenLimitDialogOffersPremium() throws Exception {
        ActivityResult screen = result(EnhanceVersion.ENHANCE_BASE);
        // ART_V1 has no result yet, so the tap opens the reward offer instead of switching; its
        // label must read the free-use text followed by (5/5) while no use is counted.
        tap(screen.binding.rcvStyle, row(screen, EnhanceVersion.ENHANCE_ART_V1));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.use_for_free) + " (5/5)",
                ((TextView) reward.findViewById(R.id.tv_free_uses)).getText().toString());
        // Watching the ad closes the offer and starts the server job; the use counter reads 1 only
        // after the style is made.
        reward.findViewById(R.id.tv_watch_ad).performClick();
        assertFalse(reward.isShowing());
        await(() -> screen.getResultPath(EnhanceVersion.ENHANCE_ART_V1) != null);
        assertEquals(EnhanceVersion.ENHANCE_ART_V1, screen.selectedVersion);
        assertTrue(new File(screen.getResultPath(EnhanceVersion.ENHANCE_ART_V1)).length() > 0);
        assertEquals(1, used("API_ART_1_FREE_NUMBER_USED"));

        // Putting ART_V2's used count at 5 makes the next tap open the limit dialog; its purchase
        // button closes it and adds the purchase dialog, and no ART_V2 result appears.
        RemoteConfig.getInstance().setLong("API_ART_2_FREE_NUMBER_USED", 5);
        tap(screen.binding.rcvStyle, row(screen, EnhanceVersion.ENHANCE_ART_V2));
        Dialog limit = ShadowDialog.getLatestDialog();
        assertNotNull(limit.findViewById(R.id.des_limit_time));
        limit.findViewById(R.id.ctn_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(limit.isShowing());
        assertTrue(screen.purchaseDialog.isAdded());
        assertNull(screen.getResultPath(EnhanceVersion.ENHANCE_ART_V2));
    }

    /** J18: the result screen compares photo and result, a tapped style is made by the server, Save opens the save dialog and then share
     *  on the saved copy; the stored result stays, so a second Save starts from it again. */
    @Test
    public void j18ResultScreenSwitchesStyleAndSavesToShare() throws Exception {
        // Starting on ART_V1 with PATH_RESULT registers that file as ART_V1's result, so only BASE
        // has to be made by the server.
        ActivityResult screen = result(EnhanceVersion.ENHANCE_ART_V1);
        assertEquals(result, screen.getResultPath(EnhanceVersion.ENHANCE_ART_V1));
        tap(screen.binding.rcvStyle, row(screen, EnhanceVersion.ENHANCE_BASE));
        await(() -> screen.getResultPath(EnhanceVersion.ENHANCE_BASE) != null);
        assertEquals(EnhanceVersion.ENHANCE_BASE, screen.selectedVersion);
        // A width of at least 240 shows that the made base result is not the 120-wide photo.
        assertTrue(BitmapFactory.decodeFile(screen.getResultPath(EnhanceVersion.ENHANCE_BASE)).getWidth() >= 240);
        // ART_V1 already has a result, so switching back needs no wait.
        tap(screen.binding.rcvStyle, row(screen, EnhanceVersion.ENHANCE_ART_V1));
        assertEquals(EnhanceVersion.ENHANCE_ART_V1, screen.selectedVersion);

        // Save opens adDialog, and its save button starts share with a copy's path, which differs
        // from result. The stored result stays, so a second Save hands the dialog the same path.
        screen.binding.tvSave.performClick();
        assertTrue(screen.adDialog.isShowing());
        screen.adDialog.findViewById(R.id.llSavePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String shared = shareStarted(app).getStringExtra("path");
        assertTrue(new File(shared).exists());
        assertNotEquals(result, shared);
        assertEquals(result, screen.getResultPath(EnhanceVersion.ENHANCE_ART_V1));
        screen.binding.tvSave.performClick();
        assertEquals(result, screen.adDialog.imagePath);
    }

    /** J19 (and J18's old screen, whose tapped version the server makes): the save dialog crops to the chosen ratio and previews the watermark; save-without-watermark asks for premium, Save goes on to share. */
    @Test
    public void j19SaveDialogCropsToRatioAndShares() throws Exception {
        // The same extras as result(), for the older AibiActivity screen, whose adapter is looked
        // up through task().
        Intent intent = new Intent(app, AibiActivity.class).putExtra("PATH_IMAGE", photo)
                .putExtra("PATH_RESULT", result).putExtra("VERSION_ENHANCE", "ENHANCE_ART_V1");
        AibiActivity screen = Robolectric.buildActivity(AibiActivity.class, intent).setup().get();
        tap(screen.findViewById(R.id.rcv_version), screen.adapter.items.indexOf(screen.adapter.task(EnhanceVersion.ENHANCE_BASE)));
        await(() -> screen.getResultPath(EnhanceVersion.ENHANCE_BASE) != null);
        assertEquals(EnhanceVersion.ENHANCE_BASE, screen.currentVersion);
        Bitmap made = BitmapFactory.decodeFile(screen.getResultPath(EnhanceVersion.ENHANCE_BASE));
        // side is the shorter edge; ratio position 2 must crop to a side x side square.
        int side = Math.min(made.getWidth(), made.getHeight());
        screen.findViewById(R.id.tv_save).performClick();
        EnhanceSaveDialog dialog = screen.helper;
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.canvas), 2);
        assertEquals(side, dialog.getResultBitmap().getWidth());
        assertEquals(side, dialog.getResultBitmap().getHeight());
        // The original is resized to the same square for comparison; differing right-half pixels
        // show the watermark preview.
        assertTrue(marked(dialog.getResultBitmap(), AdsState.resize(dialog.getOriginalBitmap(), new android.util.Size(side, side))) > 0);
        // Asking to save without the watermark ends in the purchase dialog with isProcessing set,
        // while the stored BASE result is already side pixels high.
        dialog.findViewById(R.id.ll_purchase).performClick();
        dialog.findViewById(R.id.ctn_SavePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.purchaseDialog.isAdded() && screen.isProcessing);
        assertEquals(side, BitmapFactory.decodeFile(screen.getResultPath(EnhanceVersion.ENHANCE_BASE)).getHeight());
        // Choosing the watermarked save closes the dialog and opens share with a square picture.
        dialog.findViewById(R.id.water_mark_ads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Bitmap saved = BitmapFactory.decodeFile(shareStarted(app).getStringExtra("path"));
        assertEquals(saved.getWidth(), saved.getHeight());
    }

    /** The quota rule: each made style counts one use; used below total is within quota, reaching it is over; the free base style has no limit. */
    @Test
    public void quotaCountsUsesUntilTheLimit() {
        // Listener calls are appended in order, so the expected string checks both their order and
        // their number.
        StringBuilder calls = new StringBuilder();
        QuotaCheck.QuotaListener listener = new QuotaCheck.QuotaListener() {
            @Override public void onWithinQuota() { calls.append("in "); }
            @Override public void onQuotaExceeded() { calls.append("over "); }
        };
        // With a total of 2, "in in over " means the checks at 0 and 1 uses pass and the check
        // with used equal to the total fails.
        RemoteConfig.getInstance().setLong("API_ART_1_FREE_NUMBER_TOTAL", 2);
        new Art1Quota(app, listener, 0).check();
        e_2.d_3.v(EnhanceVersion.ENHANCE_ART_V1);
        new VersionQuota(EnhanceVersion.ENHANCE_ART_V1, listener).check();
        e_2.d_3.v(EnhanceVersion.ENHANCE_ART_V1);
        new Art1Quota(app, listener, 0).check();
        assertEquals("in in over ", calls.toString());
        // The base style never gets a limit time or a usage count.
        e_2.d_3.v(EnhanceVersion.ENHANCE_BASE);
        assertEquals(0, AdsState.getLimitTime(EnhanceVersion.ENHANCE_BASE));
        assertEquals(0, AdsState.getUsageCount(EnhanceVersion.ENHANCE_BASE));
    }

    /** The premium gate on the old result screen: at the limit, Get premium opens the purchase dialog; continuing with unpaid billing buys nothing and makes nothing. */
    @Test
    public void premiumGateStaysClosedForUnpaidUser() throws Exception {
        // Art1 is put at its limit before the screen is built, so the tap opens the limit dialog.
        RemoteConfig.getInstance().setLong("API_ART_1_FREE_NUMBER_USED", 5);
        Intent intent = new Intent(app, AibiActivity.class).putExtra("PATH_IMAGE", photo)
                .putExtra("PATH_RESULT", result).putExtra("VERSION_ENHANCE", "ENHANCE_BASE");
        AibiActivity screen = Robolectric.buildActivity(AibiActivity.class, intent).setup().get();
        RecyclerView versions = screen.findViewById(R.id.rcv_version);
        tap(versions, screen.adapter.items.indexOf(screen.adapter.task(EnhanceVersion.ENHANCE_ART_V1)));
        Dialog limit = ShadowDialog.getLatestDialog();
        limit.findViewById(R.id.ctn_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(limit.isShowing());
        assertTrue(screen.purchaseDialog.isAdded());
        // Billing holds no purchase, so continuing leaves isPurchased false, makes no ART_V1
        // result and starts no activity.
        screen.purchaseDialog.getView().findViewById(R.id.ll_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppPurchaseManager.getInstance().isPurchased);
        assertNull(screen.getResultPath(EnhanceVersion.ENHANCE_ART_V1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Ratio math and watermark rule of the new save dialog: 1:1 and 4:5 of 240x180 give 180x180 and 144x180, cut from the centre; an unpaid save is stamped, a paid one is clean. */
    @Test
    public void saveDialogRatioAndWatermarkOnlyForUnpaid() throws Exception {
        // A bare Activity hosts the dialog, so only SavePhotoDialog is exercised.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        String[] saved = new String[2];
        for (int paid = 0; paid < 2; paid++) {
            // The third constructor argument is the paid flag: the first pass is unpaid, the
            // second paid. slot copies the loop index because the anonymous callback can only
            // capture an effectively final variable.
            SavePhotoDialog dialog = new SavePhotoDialog(host, result, paid == 1, EnhanceVersion.ENHANCE_ART_V1);
            int slot = paid;
            dialog.canvasListener = new EnhanceSaveDialog.ResultCallback() {
                @Override public void onSaved(String path) { saved[slot] = path; }
                @Override public void onCancel() { }
                @Override public void onStyleChanged(String path) { }
            };
            dialog.show();
            tap(dialog.findViewById(R.id.canvas), 2);
            // 1:1 of 240x180 is 180x180; 4:5 keeps the height of 180 and takes a width of 180*4/5
            // = 144.
            assertEquals(180, dialog.scaledBitmap.getWidth());
            tap(dialog.findViewById(R.id.canvas), 3);
            assertEquals(144, dialog.scaledBitmap.getWidth());
            assertEquals(180, dialog.scaledBitmap.getHeight());
            dialog.findViewById(R.id.llSavePhoto).performClick();
        }
        Bitmap unpaid = BitmapFactory.decodeFile(saved[0]), clean = BitmapFactory.decodeFile(saved[1]);
        assertEquals(144, unpaid.getWidth());
        assertEquals(144, clean.getWidth());
        assertTrue(marked(unpaid, clean) > 0);
        // The paid save must equal the centre cut: (240-144)/2 = 48 pixels from the left over the
        // full height. sameAs compares every pixel, so the clean save carries no stamp.
        assertTrue(clean.sameAs(Bitmap.createBitmap(BitmapFactory.decodeFile(result), 48, 0, 144, 180)));
    }

    /** A harmless mistake: tapping a style while offline only says so; nothing is asked of the server and the shown style stays. */
    @Test
    public void offlineStyleTapOnlyToasts() {
        ActivityResult screen = result(EnhanceVersion.ENHANCE_ART_V1);
        // Going offline after the build lets the screen open normally while the tap sees no
        // network.
        online(false);
        tap(screen.binding.rcvStyle, row(screen, EnhanceVersion.ENHANCE_BASE));
        assertEquals(app.getString(R.string.must_connect), ShadowToast.getTextOfLatestToast());
        assertEquals(EnhanceVersion.ENHANCE_ART_V1, screen.selectedVersion);
        assertNull(screen.getResultPath(EnhanceVersion.ENHANCE_BASE));
    }

    /** Leaving the share screen with the rate flag on: home, and back, ask for a rating first; either answer goes home. */
    @Test
    public void leavingShareScreenAsksForRatingThenGoesHome() throws Exception {
        RemoteConfig.getInstance().putBoolean("show_rate_click_home", true);
        for (boolean back : new boolean[] {false, true}) {
            // Clearing the RateManager singleton by reflection gives each pass a new manager, so
            // the prompt can show again.
            java.lang.reflect.Field f = rate.RateManager.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null); // a new session: the prompt may show again
            ShareAibiActivity a = Robolectric.buildActivity(ShareAibiActivity.class,
                    new Intent(app, ShareAibiActivity.class).putExtra("path", result)).setup().get();
            // The first pass uses the home button, the second the back key.
            if (back) a.onBackPressed(); else a.findViewById(R.id.home).performClick();
            assertTrue(a.rateDialog.isShowing());
            // The rate dialog keeps the screen open; answering it finishes the screen.
            assertFalse(a.isFinishing());
            a.rateDialog.findViewById(R.id.tvRateLater).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
