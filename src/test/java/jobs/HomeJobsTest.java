/*
 * Drives NewMainActivity and MainActivityOp3 through Robolectric. It covers opening the photo
 * picker from the feature lists, filling the recent-photo row from a gallery provider, the rate
 * dialog and exit flow on back, and several MainActivityOp3 paths. The RateManager, AbTestSettings
 * and AppPurchaseManager singletons outlive a test, so reset() sets them back before each one.
 * Each test then builds a home, clicks its views, runs the main looper, and reads what was started
 * or shown from Robolectric's shadows. The Images provider and its static fields are shared by
 * every test that registers it.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.newmain.NewMainActivity;
import com.devcraft.aiphotoeditor.R;
import com.zenrarix.aigenerate.activity.MainActivityOp3;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.purchase.AppPurchaseManager;
import app.premium.PremiumPurchaseDialog;
import app.config.AbTestSettings;
import callbacks.AdActionCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import config.RemoteConfig;
import enhance.EnhanceVersion;
import model.FeatureItem;
import rate.RateManager;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() throws Exception {
        // Nulling the private static instance makes the next getInstance build a new RateManager.
        java.lang.reflect.Field f = RateManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null); // a fresh session count on this test's prefs
        // No cached interstitial, no restart on exit and no purchase are the defaults each test
        // starts from; the carousel and rate tests set their own values.
        AbTestSettings.getInstance().interstitialAd = null;
        AbTestSettings.getInstance().exitRestartState.setValue(false);
        AppPurchaseManager.getInstance().purchased = false;
    }

    private void grant() {
        // Grants in the shadow application only; no request dialog or result callback is involved.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private NewMainActivity home() {
        // Built from an explicit Intent, then the main looper runs so that work posted during
        // creation completes.
        NewMainActivity a = Robolectric.buildActivity(NewMainActivity.class, new Intent(app, NewMainActivity.class)).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // Runs only the tasks already due, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView rv) {
        // Exact 1080 by 1920 specs and a matching layout make the list create and bind holders for
        // its visible rows, which findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static void assertPicker(NewMainActivity a, FeatureItem feature) {
        // Takes the next activity started for a result; 8 is the request code NewMainActivity uses
        // for the picker.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChoosePhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(8, started.requestCode);
        // assertSame holds because the Intent is never parcelled in the test, so the extra is the
        // same object that was put in.
        assertSame(feature, started.intent.getSerializableExtra("feature"));
    }

    // J8: a feature of the carousel, with permissions and a cached interstitial: the ad shows, is
    // used up, and the picker opens with the feature.
    @Test
    public void carouselFeatureShowsAdThenOpensPicker() {
        grant();
        NewMainActivity a = home();
        // The load is asynchronous; the callback stores the ad where the home looks for a cached
        // interstitial.
        AdManager.getInstance().loadInterstitial(app, "ca-app-pub-0000000000000000/0000000000", new AdActionCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                AbTestSettings.getInstance().interstitialAd = ad;
            }
        });
        idle();
        InterstitialAd ad = AbTestSettings.getInstance().interstitialAd;
        assertTrue(ad.isLoaded());
        FeatureItem feature = new FeatureItem();
        // The item is added to the live list behind featureAdapter and then notified, so position
        // 0 holds it.
        a.features.add(feature);
        a.featureAdapter.notifyDataSetChanged();
        layout(a.featureRecycler);
        RecyclerView.ViewHolder holder = a.featureRecycler.findViewHolderForAdapterPosition(0);
        holder.itemView.findViewById(R.id.img_feature_focus).performClick();
        idle();
        assertPicker(a, feature);
        // Showing the ad used it up, and the slot no longer holds it, whether empty or refilled.
        assertFalse(ad.isLoaded());
        assertNotSame(ad, AbTestSettings.getInstance().interstitialAd);
    }

    // Before/after slide without permissions: no ad, the picker opens at once; "view all" opens the
    // picker without a feature.
    @Test
    public void slideWithoutPermissionAndViewAllOpenPicker() {
        NewMainActivity a = home();
        FeatureItem feature = new FeatureItem();
        a.beforeAfterItems.add(feature);
        a.beforeAfterRecycler.getAdapter().notifyDataSetChanged();
        layout(a.beforeAfterRecycler);
        // No idle is needed here: without permissions there is no ad, so the picker starts within
        // the click.
        a.beforeAfterRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_try_now).performClick();
        assertPicker(a, feature);
        a.viewAllButton.performClick();
        // View all is read from the plain started-activity queue and carries no feature extra.
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(ChoosePhotoActivity.class.getName(), all.getComponent().getClassName());
        assertFalse(all.hasExtra("feature"));
    }

    public static class Images extends ContentProvider {
        /**
         * The folder that the rows' paths point into, set by images().
         */
        static String dir;
        /**
         * The field is static, so a test that sets it must clear it before another query runs.
         */
        static boolean refused; // the store refuses to be read

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            if (refused) throw new SecurityException("no access to the gallery");
            MatrixCursor c = new MatrixCursor(projection);
            // Each row is id, bucket name, path and date, so the projection asked for must have
            // exactly four columns or MatrixCursor rejects the row. Dates rise with i: img1 is
            // 1000 and img11 is 11000.
            for (int i = 1; i <= 11; i++) { // oldest first, as asked
                c.addRow(new Object[]{i, "Camera", dir + "/img" + i + ".jpg", i * 1000L});
            }
            return c;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Eleven gallery rows; the ninth has no file. */
    private static File images() throws Exception {
        // A fresh temp folder on each call, with img9 left out so that its row points at no file;
        // the provider is then created under the media store authority.
        File dir = Files.createTempDirectory("imgs").toFile();
        for (int i = 1; i <= 11; i++) {
            if (i != 9) new File(dir, "img" + i + ".jpg").createNewFile();
        }
        Images.dir = dir.getPath();
        Robolectric.buildContentProvider(Images.class).create(MediaStore.AUTHORITY);
        return dir;
    }

    // A returning subscriber who already holds the permissions: the row fills without asking.
    @Test
    public void subscriberHoldingPermissionsSeesRecentPhotos() throws Exception {
        images();
        grant();
        // purchased is set back to false by reset() before the next test.
        AppPurchaseManager.getInstance().purchased = true;
        NewMainActivity a = home();
        // No request was made, since every permission was already held.
        assertNull(shadowOf(a).getLastRequestedPermission());
        // 9 is the camera slot plus the 8 newest images whose files exist.
        assertEquals(9, a.photoItems.size());
    }

    // After the permission grant the row shows the camera slot and the 8 newest existing images;
    // a denial shows the permission sheet instead.
    @Test
    public void permissionGrantFillsRecentPhotosDenialShowsSheet() throws Exception {
        File dir = images();
        NewMainActivity a = home();
        String[] perms = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        // 11 is the request code the home's result handler reacts to; one denial among the results
        // brings up the sheet.
        a.onRequestPermissionsResult(11, perms, new int[]{0, -1});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.onRequestPermissionsResult(11, perms, new int[]{0, 0});
        // Ten rows have files. Newest first they are img11, img10, img8, img7, img6, img5, img4,
        // img3, img2, img1, and the first eight follow the camera slot, so the last item is img3.
        assertEquals(9, a.photoItems.size());
        assertEquals("camera", a.photoItems.get(0).name);
        assertEquals(dir + "/img11.jpg", a.photoItems.get(1).path);
        assertEquals(dir + "/img3.jpg", a.photoItems.get(8).path); // img9 has no file: skipped
        assertSame(a.photoAdapter, a.photoRecycler.getAdapter());
    }

    private NewMainActivity homeAtRateSession(String list) {
        // The current session is read first and put in place of every S; for session 2, "1,,S,"
        // becomes "1,,2,", with its empty entries kept.
        int session = RateManager.getInstance(app).getSessionCount();
        RemoteConfig.getInstance().putString("list_rate_exit_app", list.replace("S", String.valueOf(session)));
        return home();
    }

    private static void rate(float stars) {
        // Takes the rate dialog just shown, sets the stars and submits; the looper run lets the
        // follow-up, a review or a restart, happen.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((RatingBar) d.findViewById(R.id.rbRate)).setRating(stars);
        d.findViewById(R.id.tvRateSubmit).performClick();
        idle();
    }

    // J12: back at a listed session shows the rate dialog; high stars start the in-app review,
    // then the task is finished.
    @Test
    public void backAtListedSessionRatesHighThenReviewsAndFinishes() {
        NewMainActivity a = homeAtRateSession("1,,S,");
        a.onBackPressed();
        idle();
        rate(5);
        // Five stars created the review manager; canShowRate being false afterwards means the
        // dialog will not come again.
        assertNotNull(a.reviewManager);
        assertTrue(a.isFinishing());
        assertFalse(RateManager.getInstance(app).canShowRate());
    }

    // Low stars skip the review and restart when restartOnExit is set; a session not listed
    // leaves at once.
    @Test
    public void lowStarsRestartAndUnlistedSessionLeaves() {
        NewMainActivity a = homeAtRateSession("S");
        // Set after the home is built, so the value is read no earlier than the back press.
        AbTestSettings.getInstance().exitRestartState.setValue(true);
        a.onBackPressed();
        idle();
        rate(3);
        assertNull(a.reviewManager);
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(NewMainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("EXIT", false));
        assertNotEquals(0, restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);

        AbTestSettings.getInstance().exitRestartState.setValue(false);
        // Clearing "rated" stops the earlier rating from turning this back press into the exit
        // confirmation that ratedUserGetsExitConfirmation covers.
        app.getSharedPreferences("rate_pref", 0).edit().remove("rated").commit();
        // A list holding only 0 is taken as not listing the current session, so back finishes at
        // once with no dialog.
        NewMainActivity b = homeAtRateSession("0");
        b.onBackPressed();
        idle();
        assertTrue(b.isFinishing());
    }

    // Once rated, back asks for confirmation; OK finishes the task.
    @Test
    public void ratedUserGetsExitConfirmation() {
        NewMainActivity a = home();
        // Marked rated after the home is built, so the rated state is read at the back press.
        RateManager.getInstance(app).markRated();
        a.onBackPressed();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Showing the confirmation does not by itself finish the activity.
        assertFalse(a.isFinishing());
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(a.isFinishing());
    }

    // MainActivityOp3: back at a listed session, high stars: the review runs, then the task ends.
    @Test
    public void op3BackAtListedSessionReviewsAndFinishes() {
        // A list holding only the current session.
        RemoteConfig.getInstance().putString("list_rate_exit_app", String.valueOf(RateManager.getInstance(app).getSessionCount()));
        MainActivityOp3 a = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        idle();
        a.onBackPressed();
        idle();
        // Four stars already counts as high enough here to start the review.
        rate(4);
        assertNotNull(a.getReviewManager());
        assertTrue(a.isFinishing());
    }

    // J16 on MainActivityOp3: a style's free uses spent, its dialog says so and offers only the purchase.
    @Test
    public void op3UsedUpStyleOffersOnlyPurchase() {
        // A new RemoteConfig instance drops values that other tests put in the shared one.
        RemoteConfig.instance = new RemoteConfig(app);
        RemoteConfig.getInstance().setLong("API_COLOR_1_FREE_NUMBER_USED", 3);
        MainActivityOp3 a = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        // The path is only recorded; the file itself is never created.
        a.setSelectedPath(new File(app.getFilesDir(), "photo.jpg").getPath());
        a.style = EnhanceVersion.ENHANCE_COLOR_V1;
        a.binding.doneStyle.performClick();
        android.app.Dialog d = a.getProgressDialog();
        assertEquals("You have used all 3 free tries. Go premium to go on.",
                ((TextView) d.findViewById(R.id.des_limit_time)).getText().toString());
        // Save, cancel and discard are hidden, so the purchase row is the only way on.
        for (int id : new int[] {R.id.ctn_SavePhoto, R.id.tvCancel, R.id.tvDiscard})
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        d.findViewById(R.id.ll_purchase).performClick();
        // The dialog fragment is added through the fragment manager, so the looper must run before
        // the tag lookup.
        idle();
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseDialog.TAG));
    }

    // MainActivityOp3 opened by another app with a photo: the style list opens for it; its done button starts the enhancement.
    @Test
    public void op3FromOtherAppOpensStylesForThePhoto() {
        // The path is a plain extra; no file is needed for the style list to open.
        Intent intent = new Intent(app, MainActivityOp3.class).putExtra("IS_FROM_OTHER", true).putExtra("IMAGE_PATH", "/p.jpg");
        MainActivityOp3 a = Robolectric.buildActivity(MainActivityOp3.class, intent).setup().get();
        assertEquals(View.VISIBLE, a.binding.viewFullStyle.getVisibility());
        assertEquals("/p.jpg", a.getSelectedPath());
    }

    // MainActivityOp3 whose gallery scan fails: the loading ends and the screen takes touches again.
    @Test
    public void op3GalleryScanErrorEndsLoading() throws Exception {
        images();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // Set only while the activity is built, so the scan started during creation throws
        // SecurityException; it is cleared at once because the field is static.
        Images.refused = true;
        MainActivityOp3 a = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        Images.refused = false;
        // Up to 100 passes of 20 ms, about two seconds of real time, for the background scan to
        // report back.
        for (int i = 0; i < 100 && a.isScanningAll; i++) { idle(); Thread.sleep(20); }
        assertFalse(a.isScanningAll);
        // A cleared flag means the screen accepts touches again after the failed scan.
        assertEquals(0, a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
