/*
 * Drives the share screen, the two result screens and the full-screen preview under Robolectric,
 * on one 400x300 picture of a single colour. setUp puts a recording provider at the MediaStore
 * authority, sends the bytes of its first two inserted rows to one stream, clears FileProvider's
 * static root cache and writes the picture. Tests build activities, move the main looper's clock
 * with idle, poll work off the main thread with until, and judge watermarks by pixels with clean.
 * reset undoes the purchase and logging state that the tests change on shared singletons.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.branovex.belbenor.PreviewResultActivity;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.MainActivityOp3;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.config.AbTestSettings;
import app.dialog2.RemoveWatermarkDialog;
import app.listeners.SaveImageThread;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import logging.AppLog;

/** Issue 14, J23-J26: saving to the gallery, sharing, the remove-watermark dialog, the preview. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every pixel of the written picture has this colour, so clean() counts any other non-zero
     * pixel as a mark.
     */
    private static final int COLOR = Color.rgb(200, 40, 90);
    private File photo;

    /** MediaStore stand-in: keeps the inserted rows; each row's bytes go to a stream the test registers. */
    public static class Media extends ContentProvider {
        /**
         * Static, so rows written through any provider instance land here; onCreate clears it,
         * which empties it each time setUp installs the provider.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        @Override public boolean onCreate() { rows.clear(); return true; }
        /**
         * The returned URI ends in the new row count: the first insert gives .../1 and the second
         * gives .../2, the same URIs setUp routes to the saved stream.
         */
        @Override public Uri insert(Uri u, ContentValues v) { rows.add(v); return Uri.withAppendedPath(u, "" + rows.size()); }
        /**
         * Only insert is used by the saves, so the other operations return null or 0.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Both row URIs write into this one stream, so a second save appends after the first;
     * assertCleanSquare therefore reads only its tail.
     */
    private final ByteArrayOutputStream saved = new ByteArrayOutputStream();

    @Before
    public void setUp() throws Exception {
        // Installed before any activity is built, so the share screen's insert reaches Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Only rows 1 and 2 get a stream; the tests make at most two inserts each.
        for (int i = 1; i <= 2; i++)
            shadowOf(app.getContentResolver()).registerOutputStream(
                    Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + i), saved);
        // The cache is static and outlives each test's Application, so it is emptied to make
        // FileProvider map paths against this test's files directory.
        Field roots = FileProvider.class.getDeclaredField("sCache"); // the folders of an earlier test's app
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // 400x300 so that a 1:1 cut gives 300x300 and the uncut preview can be checked by its
        // width of 400.
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        b.eraseColor(COLOR);
        photo = new File(app.getFilesDir(), "result.png");
        // PNG is lossless, so the decoded pixels stay exactly COLOR and clean() can compare them
        // with ==.
        try (FileOutputStream out = new FileOutputStream(photo)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    /** A result screen opened on the photo as both picture and its style's result. */
    private Intent resultScreen(Class<?> screen) {
        return new Intent(app, screen).putExtra("PATH_IMAGE", photo.getPath()).putExtra("PATH_RESULT", photo.getPath())
                .putExtra("VERSION_ENHANCE", "ENHANCE_ART_V1");
    }

    /**
     * idleFor moves the main looper's clock ahead and runs every task due within that time;
     * idle(0) runs only what is already due.
     */
    private static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }

    /**
     * setClass retargets any intent, including one captured from another screen, at the share
     * screen; setup() takes it through create, start and resume.
     */
    private ShareAibiActivity share(Intent extras) {
        return Robolectric.buildActivity(ShareAibiActivity.class,
                extras.setClass(app, ShareAibiActivity.class)).setup().get();
    }

    /** Clicks a row of the share sheet and waits for the chooser the share thread starts. */
    private Intent shareTo(ShareAibiActivity a, int row) throws Exception {
        a.findViewById(R.id.ivShare).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        Intent[] chooser = new Intent[1];
        // The array lets the lambda store the chooser; the null check comes first so that, once
        // one is found, later polls do not take another started activity.
        until(() -> chooser[0] != null || (chooser[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        return chooser[0];
    }

    /** True once the screen shows the photo's one colour and no other (no watermark on it; blank
     *  pixels are where Robolectric's scaled drawing leaves none). */
    private static boolean clean(ShareAibiActivity a) {
        // Returns false while the view holds no BitmapDrawable yet, so until() keeps waiting as
        // the picture loads.
        return a.image.getDrawable() instanceof BitmapDrawable && clean(((BitmapDrawable) a.image.getDrawable()).getBitmap());
    }

    private static boolean clean(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        boolean photo = false;
        // Any pixel that is neither COLOR nor transparent fails at once; a 300x300 all-COLOR
        // bitmap sets the flag and passes.
        for (int p : px) { if (p != COLOR && p != 0) return false; photo |= p == COLOR; }
        // Needs at least one COLOR pixel, so a fully transparent bitmap does not count as clean.
        return photo;
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds, each sleeping 50 ms of real time for other threads and then moving the
        // looper 20 ms; the assert fails the test if the condition never holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) { Thread.sleep(50); idle(20); }
        assertTrue(done.getAsBoolean());
    }

    @After
    public void reset() {
        // Clears the subscription list and asks the manager to update, then runs the posted
        // callbacks before forcing isPremium back, so no later callback can leave it set for the
        // next test.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS);
        AppPurchaseManager.getInstance().updatePurchaseState(false);
        idle(0);
        AppPurchaseManager.getInstance().isPremium = false;
        // Both logging fields go back to empty because j24 sets them.
        AppLog.mainScreenType = AppLog.variant = "";
    }

    @Test
    public void j23_saveToGallery() throws Exception {
        ShareAibiActivity a = share(new Intent().putExtra("path", photo.getPath()));
        // Not premium, so nothing is stored during setup.
        assertTrue(Media.rows.isEmpty());              // with the watermark, the save waits 1.5 s
        // 1600 ms is just past the 1.5 s delay.
        idle(1600);
        ContentValues row = Media.rows.get(0);
        assertEquals("DCIM/AiBi Photo", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("AiBi Photo_"));
        // The gallery receives the unmarked file byte for byte.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), saved.toByteArray()); // the original, unmarked
        // the copy thread (nothing starts it yet): a PNG in DCIM/Aibi Photo, entered in MediaStore
        new SaveImageThread(photo.getPath(), a).run();
        // The second inserted row carries the copy's file path in its DATA column.
        File copy = new File(Media.rows.get(1).getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("Aibi Photo", copy.getParentFile().getName());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(copy.toPath()));
        new SaveImageThread(new File(app.getFilesDir(), "gone.png").getPath(), a).run(); // a failed copy is told too
        idle(0);
        // Reading the value after idle(0) lets the posted update from the failed copy arrive.
        assertEquals(Boolean.FALSE, AbTestSettings.getInstance().saveCompleted.getValue());
    }

    @Test
    public void j24_shareImageVideoAndHome() throws Exception {
        // Set before the share screen is built, since it reads them as it opens.
        AppLog.mainScreenType = AppLog.variant = "new";    // as SplashActivity sets them
        ShareAibiActivity a = share(new Intent().putExtra("path", photo.getPath()));
        Intent chooser = shareTo(a, R.id.ln_facebook);
        ComponentName own = new ComponentName(app, MainActivityOp3.class);
        // The chooser leaves out the app's own home screen.
        assertArrayEquals(new Object[] {own}, chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("image/*", send.getType());
        // The picture is shared as a content URI under the files root, not as a file path.
        assertEquals(Uri.parse("content://com.aiphotoeditor.photoenhance.restorephoto.fileprovider/files/result.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The text ends with a store link for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + app.getPackageName()));
        // the animation maker's video
        File video = new File(app.getFilesDir(), "anim.mp4");
        // The raw resource is copied into the files directory so that a real file is shared.
        try (InputStream in = app.getResources().openRawResource(R.raw.frommix)) { Files.copy(in, video.toPath()); }
        ShareAibiActivity v = share(new Intent().putExtra("SEND_TO_SHARE_ACTIVITY", true).putExtra("PATH_VIDEO_SAVE", video.getPath()));
        // The video extras show the video container instead of the picture.
        assertEquals(View.VISIBLE, v.findViewById(R.id.ctn_video).getVisibility());
        chooser = shareTo(v, R.id.ln_twitter);
        assertArrayEquals(new Object[] {own}, chooser.getParcelableArrayExtra(Intent.EXTRA_EXCLUDE_COMPONENTS));
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.twitter.android", send.getPackage());
        assertEquals("video/mp4", send.getType());
        // The shared stream is the video file itself.
        assertEquals("anim.mp4", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        v.findViewById(R.id.home).performClick();
        // Home opens the main screen and closes the share screen.
        assertEquals(own, shadowOf(v).getNextStartedActivity().getComponent());
        assertTrue(v.isFinishing());
    }

    @Test
    public void j25_removeWatermark_subscribeUnpaidThenVideo() throws Exception {
        ShareAibiActivity a = share(new Intent().putExtra("path", photo.getPath()));
        // Past the save delay, by which time the remove-watermark dialog is showing.
        idle(1600);
        RemoveWatermarkDialog d = a.watermarkDialog;
        assertTrue(d.isShowing());
        until(() -> a.image.getDrawable() instanceof BitmapDrawable);
        assertFalse(clean(a));                          // the watermarked copy is shown
        // The watermarked copy was written to its own non-empty file.
        assertTrue(new File(a.getWatermarkedPath()).length() > 0);
        d.findViewById(R.id.ic_premium).performClick(); // subscribe: the purchase screen opens
        idle(100);
        // The purchase screen is looked up by its tag; clickAt records which button opened it.
        Fragment buy = a.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseDialog.TAG);
        assertEquals("_WATER_MARK", ((PremiumPurchaseDialog) buy).clickAt);
        // No purchase was made, so the user stays unpaid and the dialog stays open.
        assertFalse(AppPurchaseManager.getInstance().isPremium);
        assertTrue(d.isShowing());
        // The countdown row starts the ad at once; after its reward the clean picture replaces the
        // marked one and the dialog closes.
        d.findViewById(R.id.ll_ads_count_down).performClick(); // the video ad: shown, reward, closed
        until(() -> clean(a));
        assertFalse(d.isShowing());
    }

    /** The result screen's save at 1:1 (the watermarked 300x300 centre of the 400x300 result), on the share screen. */
    private ShareAibiActivity squareSave() {
        ActivityResult screen = Robolectric.buildActivity(ActivityResult.class, resultScreen(ActivityResult.class)).setup().get();
        // Save opens the result screen's adDialog with its ratio list.
        screen.binding.tvSave.performClick();
        View ratios = screen.adDialog.findViewById(R.id.canvas);
        // The list is measured and laid out by hand so that its rows get view holders; without
        // layout the lookup by position would give null.
        ratios.measure(2000, 400);
        ratios.layout(0, 0, 2000, 400);
        ((RecyclerView) ratios).findViewHolderForAdapterPosition(2).itemView.performClick(); // 1:1
        screen.adDialog.findViewById(R.id.llSavePhoto).performClick();
        idle(100);
        // The intent the result screen started is replayed on the share screen.
        ShareAibiActivity a = share(shadowOf(app).getNextStartedActivity());
        // Past the save delay, so the watermark dialog is up before the caller acts on it.
        idle(1600);
        return a;
    }

    /** The picture shown, put in the gallery and shared by the rows is the clean result, cut as the save was. */
    private void assertCleanSquare(ShareAibiActivity a) throws Exception {
        until(() -> clean(a));
        // The shown file must differ from the watermarked save the screen was opened on.
        assertNotEquals(a.getIntent().getStringExtra("path"), a.sharedFilePath); // not the watermarked save
        Bitmap copy = BitmapFactory.decodeFile(a.sharedFilePath);
        // A 1:1 cut of the 400x300 result keeps the shorter side: 300x300.
        assertEquals(List.of(300, 300), List.of(copy.getWidth(), copy.getHeight()));
        assertTrue(clean(copy));
        byte[] file = Files.readAllBytes(new File(a.sharedFilePath).toPath()), gallery = saved.toByteArray();
        // The watermarked save was written to the stream first and the clean one after it, so the
        // clean file must match the stream's last file.length bytes.
        assertArrayEquals(file, Arrays.copyOfRange(gallery, gallery.length - file.length, gallery.length));
        String name = new File(a.sharedFilePath).getName();
        Intent send = shareTo(a, R.id.ln_facebook).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(name, ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
        a.findViewById(R.id.ivShare).performClick();
        // The other-apps row starts its intent at once, with no chooser to wait for.
        ShadowDialog.getLatestDialog().findViewById(R.id.ln_other).performClick();
        send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Here the file travels as the intent's data URI rather than as a stream extra.
        assertEquals(name, send.getData().getLastPathSegment());
    }

    /** J25 from the result screen, whose save is watermarked: after the reward its clean result is shown, put in the gallery and shared. */
    @Test
    public void j25_rewardAfterResultScreenSaveGivesCleanResult() throws Exception {
        ShareAibiActivity a = squareSave();
        a.watermarkDialog.findViewById(R.id.ll_ads_count_down).performClick();
        assertCleanSquare(a);
    }

    /** J25: a purchase on the share screen gives the same clean picture. */
    @Test
    public void j25_purchaseAfterResultScreenSaveGivesCleanResult() throws Exception {
        ShareAibiActivity a = squareSave();
        // Billing now returns one subscription; purchase() followed by idle lets the manager mark
        // the user premium.
        BillingClient.setPurchasesForTest(BillingClient.ProductType.SUBS,
                new Purchase("{\"productId\":\"week_new_op3\",\"purchaseToken\":\"t\",\"purchaseState\":0}", ""));
        AppPurchaseManager.getInstance().purchase(a, "week_new_op3");
        idle(100);
        assertTrue(AppPurchaseManager.getInstance().isPremium);
        assertCleanSquare(a);
    }

    /** J26: tapping the result picture of either result screen opens the full-screen preview on it; close leaves. */
    @Test
    public void j26_previewResult() throws Exception {
        for (Class<? extends Activity> screen : List.of(ActivityResult.class, AibiActivity.class)) {
            View picture = Robolectric.buildActivity(screen, resultScreen(screen)).setup().get().findViewById(R.id.before_after);
            // DOWN then UP at the same point is a tap.
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
            picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
            PreviewResultActivity p = Robolectric.buildActivity(PreviewResultActivity.class,
                    shadowOf(app).getNextStartedActivity()).setup().get();
            Bitmap shown = ((BitmapDrawable) ((ImageView) p.findViewById(R.id.ivResult)).getDrawable()).getBitmap();
            // The preview shows the full 400-wide result, not a cut.
            assertEquals(400, shown.getWidth());
            p.findViewById(R.id.ivClose).performClick();
            assertTrue(p.isFinishing());
        }
    }

    @Test
    public void watermarkDialog_noThanksAndCountdownStartsVideo() throws Exception {
        ShareAibiActivity a = share(new Intent().putExtra("path", photo.getPath()));
        idle(1600);
        a.watermarkDialog.findViewById(R.id.no_thanks).performClick();
        // No thanks closes the dialog but leaves the marked picture in place.
        assertFalse(a.watermarkDialog.isShowing());
        assertFalse(clean(a));
        a.watermarkDialog.show();                       // shown again, it counts from the start
        idle(0);
        // A second show restarts the count at 5.
        assertEquals("Video starting in 5 seconds", ((TextView) a.watermarkDialog.findViewById(R.id.tv_count_down)).getText().toString());
        a.watermarkDialog.dismiss();
        ShareAibiActivity b = share(new Intent().putExtra("path", photo.getPath()));
        // After the 1.6 s save delay and four one-second ticks the count has gone from 5 to 1.
        idle(1600 + 4000);
        assertEquals("Video starting in 1 seconds", ((TextView) b.watermarkDialog.findViewById(R.id.tv_count_down)).getText().toString());
        // One more tick reaches 0.
        idle(1000);                                     // at 0 the video starts by itself
        until(() -> clean(b));
        assertFalse(b.watermarkDialog.isShowing());
    }

    @Test
    public void noPathOrPremium_noWatermark() throws Exception {
        ShareAibiActivity a = share(new Intent());      // opened without a file: told, nothing saved
        // With no file the screen warns, stores nothing and never creates the dialog.
        assertEquals(app.getString(R.string.file_not_exists), ShadowToast.getTextOfLatestToast());
        idle(1600);
        assertTrue(Media.rows.isEmpty());
        assertNull(a.watermarkDialog);
        // Set before the screen is built, so the save happens during setup and one row exists
        // right after share() returns.
        AppPurchaseManager.getInstance().isPremium = true; // premium: saved at once, no mark, no dialog
        ShareAibiActivity p = share(new Intent().putExtra("path", photo.getPath()));
        assertEquals(1, Media.rows.size());
        until(() -> clean(p));
        idle(1600);
        assertNull(p.watermarkDialog);
        // No marked copy is made, so its path stays an empty string.
        assertEquals("", p.getWatermarkedPath());
    }

    @Test
    public void shareSheet_otherAppsAndClose() throws Exception {
        ShareAibiActivity a = share(new Intent().putExtra("path", photo.getPath()));
        a.findViewById(R.id.ivShare).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.ln_other).performClick(); // every app that takes an image
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // No package is set, so every app that takes an image is offered.
        assertNull(send.getPackage());
        assertEquals("result.png", send.getData().getLastPathSegment());
        // Only the read-grant bit is checked; other flags may be set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sheet.findViewById(R.id.img_close).performClick();
        // The close button dismisses the share sheet.
        assertFalse(sheet.isShowing());
    }
}
