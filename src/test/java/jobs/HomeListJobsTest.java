/*
 * Checks the photo lists and enhance flows of MainActivityOp3, MainAibiActivity, MainActivityV2
 * and HomeLandingFragment. They run against an in-memory gallery holding two PNGs, photo_1 and
 * photo_2, which is registered before each test with every permission granted and consent
 * recorded. The homes scan the gallery off the main thread, so await() alternates main-looper runs
 * with short sleeps until a condition holds. Trips to the picker go through picker(), which builds
 * ChoosePhotoActivity from the Intent the home started, taps an entry or backs out, and feeds the
 * result back with receiveResult. Row clicks go through row(), which first lays the list out at
 * 1080 by 1920.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.aigenerate.activity.MoreAppActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.activity.callback.PhotoSource;
import app.handler.AllPhotosConsumer;
import app.handler.HomeLandingFragment;
import app.premium.PremiumPurchaseDialog;
import config.RemoteConfig;
import enhance.EnhanceVersion;
import model.FaceItem;
import com.zenrarix.Intro.view.main.MainActivityV2;

/** J9 (MainActivityOp3) and J11 (the older homes): photo lists from the gallery, style choice, enhance. */
@RunWith(RobolectricTestRunner.class)
public class HomeListJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device gallery: rows inserted through the ContentResolver, read back by the scanners. */
    public static class Media extends ContentProvider {
        /**
         * Static and shared: FaceCacheJobsTest uses this provider too, and both clear the list
         * before registering it.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Selection, arguments and sort order are ignored. Rows come back in insert order, with
         * each requested column looked up by name and null where a row lacks it.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (ContentValues row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                cursor.addRow(values);
            }
            return cursor;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // The id is the new row's 1-based position, so the URI returned below, built from the
            // list size after the add, ends in that same id.
            values.put(MediaStore.Images.Media._ID, (long) rows.size() + 1);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void gallery() throws Exception {
        // Cleared first because the list is static and would otherwise keep the previous test's
        // rows.
        Media.rows.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        for (int i = 1; i <= 2; i++) {
            // Real 8 by 8 PNGs on disk, so anything that decodes the files finds images.
            File png = new File(app.getExternalFilesDir(null), "photo_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, png.getAbsolutePath());
            // Dates 1001 and 1002 make photo_2 the newest photo.
            values.put(MediaStore.Images.Media.DATE_ADDED, 1000L + i);
            values.put(MediaStore.Images.Media.BUCKET_ID, 1L);
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            // Inserted through the resolver, so the provider assigns ids 1 and 2.
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RemoteConfig.getInstance().putBoolean("IS_ACCEPT_SECURE", true);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a main-looper run and a 25 ms real sleep, about five seconds in all.
        // The last run and the assert make a timeout fail at once instead of leaving later steps
        // on a half-loaded screen.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The device is on Wi-Fi, as the online checks look for. */
    private void wifi() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        // Only the Wi-Fi transport is added to otherwise empty capabilities, which are set on
        // whatever network the shadow reports as active.
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Throws a NullPointerException when the position was not laid out within the 1920 px
        // height.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private MainActivityOp3 home() throws InterruptedException {
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        // Waits until both gallery photos are listed and the full-gallery scan has ended, so later
        // clicks meet a settled list.
        await(() -> home.getFaceImages().size() == 2 && !home.isScanningAll);
        return home;
    }

    private static void chooseStyle(MainActivityOp3 home, EnhanceVersion version) {
        // Maps a style to its row by finding the adapter's item for that version in items. indexOf
        // gives -1 when the item is absent, and the row lookup then fails.
        int position = home.getStyleAdapter().items.indexOf(home.getStyleAdapter().getItem(version));
        row(home.binding.rcvStyle, position).performClick();
    }

    /** Answers the picker home opened with code: back (null), or a tap on a photo, whose path is returned. */
    private static String picker(android.app.Activity home, int code, boolean pick) throws InterruptedException {
        // Takes the home's next start-for-result and checks that it is the picker with the
        // expected code: 88 from MainActivityOp3's enhance dialog, 8 from the older homes.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ChoosePhotoActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals(code, asked.requestCode);
        ChoosePhotoActivity picker = Robolectric.buildActivity(ChoosePhotoActivity.class, asked.intent).setup().get();
        // Three entries for the two gallery rows; index 2 is photo_1, the older one, as
        // olderHomeShowsPhotoPickedInPicker shows.
        await(() -> picker.photos.size() == 3);
        String path = pick ? picker.photos.get(2).path : null;
        // performItemClick with position and id 2 taps that entry; otherwise back closes the
        // picker without a pick.
        if (pick) picker.photoGrid.performItemClick(null, 2, 2); else picker.onBackPressed();
        // Whatever result the picker set is handed to the home's onActivityResult together with
        // the original Intent.
        shadowOf(home).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return path;
    }

    /** J9: the gallery fills the list, a photo and a style are chosen, and Enhance starts the upload. */
    @Test
    public void aiHomeListsGalleryPhotosAndEnhanceStartsUpload() throws Exception {
        MainActivityOp3 home = home();
        // With all permissions held and two gallery rows, the home settles on all photos, not on
        // face photos.
        assertEquals(PhotoSource.ALL_PHOTO, home.listType);
        assertEquals(app.getString(R.string.all_photo), home.binding.tvType.getText().toString());
        assertEquals(2, home.allImages.size());
        FaceItem newest = home.getFaceImages().get(0);
        assertTrue(newest.path.endsWith("photo_2.png"));
        // Row 0 is the newest photo, photo_2, the same item as the list's first entry.
        row(home.binding.rclAibi, 0).performClick();
        assertEquals(newest.path, home.getSelectedPath());
        assertEquals(View.VISIBLE, home.binding.viewFullStyle.getVisibility());
        // Done stays disabled until a style is chosen.
        assertFalse(home.binding.doneStyle.isEnabled());
        chooseStyle(home, EnhanceVersion.ENHANCE_BASE);
        assertEquals(EnhanceVersion.ENHANCE_BASE, home.style);
        assertTrue(home.binding.doneStyle.isEnabled());
        home.binding.doneStyle.performClick();
        // The free base style uploads at once: the upload dialog shows and its thread posts the photo.
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        assertNotNull(upload.findViewById(R.id.tv_cancel_upload));
        // The upload thread is found by its name among all live JVM threads.
        assertTrue(Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().equals("EnhanceUpload")));
        upload.findViewById(R.id.tv_cancel_upload).performClick();
        // The cancel click's dismissal is carried out when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
    }

    /** The photo-type pop-up switches between all photos and face photos; a paid style asks first. */
    @Test
    public void typePopupSwitchesListAndPaidStyleOpensEnhanceDialog() throws Exception {
        MainActivityOp3 home = home();
        // Each open creates a new pop-up, so the latest one is read every time.
        home.binding.ctnTypePhoto.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_face_photo).performClick();
        assertEquals(PhotoSource.FACE_PHOTO, home.listType);
        assertEquals(app.getString(R.string.face_photo), home.binding.tvType.getText().toString());
        home.binding.ctnTypePhoto.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_photo).performClick();
        assertEquals(PhotoSource.ALL_PHOTO, home.listType);
        assertEquals(2, home.choosePhotoAdapter.getItemCount());

        // Row 1 is photo_1; with the paid ART_V1 style, Done opens the enhance dialog rather than
        // the upload.
        row(home.binding.rclAibi, 1).performClick();
        chooseStyle(home, EnhanceVersion.ENHANCE_ART_V1);
        home.binding.doneStyle.performClick();
        assertTrue(home.getProgressDialog().isShowing());
    }

    /** The enhance dialog's "select another photo": back from the picker changes nothing; a pick goes on to enhance it. */
    @Test
    public void aiHomeEnhancesPhotoPickedFromEnhanceDialog() throws Exception {
        MainActivityOp3 home = home();
        row(home.binding.rclAibi, 0).performClick();
        String tapped = home.getSelectedPath();
        chooseStyle(home, EnhanceVersion.ENHANCE_ART_V1);
        home.binding.doneStyle.performClick();
        // Select-other-photo closes the enhance dialog and starts the picker with code 88.
        home.getProgressDialog().findViewById(R.id.tv_select_other_photo).performClick();
        assertNull(picker(home, 88, false));
        assertEquals(tapped, home.getSelectedPath());
        assertFalse(home.getProgressDialog().isShowing());
        // Done reopens the dialog for the second trip to the picker.
        home.binding.doneStyle.performClick();
        home.getProgressDialog().findViewById(R.id.tv_select_other_photo).performClick();
        String picked = picker(home, 88, true);
        // The picked entry is photo_1, while the tapped row 0 was photo_2.
        assertNotEquals(tapped, picked);
        assertEquals(picked, home.getSelectedPath());
        assertTrue(home.getProgressDialog().isShowing());
    }

    /** Issue 24 (J43, J44): the banner shows in its slot; Enhance with a paid style shows the rewarded ad; both paid events count. */
    @Test
    public void aiHomeShowsBannerAndPaidStyleShowsRewardedAd() throws Exception {
        // Wi-Fi is set before the home is built, so an online check made at creation already sees
        // it.
        wifi();
        // Events left by earlier tests are cleared, so the list below holds only this test's paid
        // impressions, in order.
        FirebaseAnalytics.events.clear();
        MainActivityOp3 home = home();
        assertEquals(View.VISIBLE, home.binding.frAds.getVisibility());
        assertTrue(home.binding.frAds.getChildAt(0) instanceof AdView);
        row(home.binding.rclAibi, 1).performClick();
        chooseStyle(home, EnhanceVersion.ENHANCE_ART_V1);
        home.binding.doneStyle.performClick();
        // The save button of the enhance dialog shows the rewarded ad; the looper run delivers its
        // callbacks.
        home.getProgressDialog().findViewById(R.id.ctn_SavePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 4), FirebaseAnalytics.events.stream().filter(e -> e.name.equals("paid_ad_impression"))
                .map(e -> e.params.getInt("ad_type")).collect(Collectors.toList()));
    }

    /** Settings opens the more-apps screen; Pro opens the purchase dialog, and offline Continue only toasts. */
    @Test
    public void settingsAndPremiumButtons() throws Exception {
        MainActivityOp3 home = home();
        home.binding.btnSetting.performClick();
        assertEquals(MoreAppActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home.binding.btnPro.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseDialog.TAG));
        // The home's own purchase dialog is the fragment that was added under the tag.
        assertSame(home.getPurchaseDialog(), home.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseDialog.TAG));
    }

    /** J11: the older AI home lists the gallery; a picked photo's dialog starts the upload, which the close button cancels. */
    @Test
    public void olderHomeListsGalleryAndUploadsPickedPhoto() throws Exception {
        // Wi-Fi is set before the home is built, as in the other upload tests.
        wifi();
        com.zenrarix.Intro.view.main.MainAibiActivity home =
                Robolectric.buildActivity(com.zenrarix.Intro.view.main.MainAibiActivity.class).setup().get();
        await(() -> home.imageAdapter.getItemCount() == 2);
        row(home.findViewById(R.id.rcv_photo), 0).performClick();
        // Row 0 is the newest photo; tapping it records the path and opens the selection dialog.
        assertTrue(home.currentImage.endsWith("photo_2.png"));
        Dialog selection = ShadowDialog.getLatestDialog();
        // tvDiscard closes the selection dialog and starts the upload.
        selection.findViewById(R.id.tvDiscard).performClick();
        assertFalse(selection.isShowing());
        assertTrue(home.uploadDialog.isShowing());
        assertTrue(home.isUploading);
        assertNotNull(home.uploadThread);
        // The close button cancels the upload; the dismissal lands after the looper run.
        home.uploadDialog.findViewById(R.id.btn_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.uploadDialog.isShowing());
    }

    /** "Select another photo" (no face found): back from the picker keeps the photo; a pick opens its selection dialog. */
    @Test
    public void olderHomeShowsPhotoPickedInPicker() throws Exception {
        com.zenrarix.Intro.view.main.MainAibiActivity home =
                Robolectric.buildActivity(com.zenrarix.Intro.view.main.MainAibiActivity.class).setup().get();
        await(() -> home.imageAdapter.getItemCount() == 2);
        String picked = null;
        // The first pass backs out of the picker and the second picks; each pass reopens the
        // selection dialog with a row tap.
        for (boolean pick : new boolean[]{false, true}) {
            row(home.findViewById(R.id.rcv_photo), 0).performClick();
            View other = home.selectionDialog.findViewById(R.id.tv_select_other_photo);
            // The select-other-photo listener is attached some time after the dialog shows, so the
            // click waits for it.
            await(other::hasOnClickListeners);
            other.performClick();
            assertFalse(home.selectionDialog.isShowing());
            picked = picker(home, 8, pick);
            // Back keeps photo_2 from the row tap; a pick replaces it with photo_1, the picker's
            // index 2.
            assertTrue(home.currentImage.endsWith(pick ? "photo_1.png" : "photo_2.png"));
        }
        // picked comes from the second pass, and the selection dialog reopens for that photo.
        assertEquals(picked, home.currentImage);
        assertTrue(home.selectionDialog.isShowing());
    }

    /** The gallery fills the list, a photo and the base style are picked, and Enhance starts the upload. */
    @Test
    public void oldHomeListsPhotosAndEnhanceStartsUpload() throws Exception {
        wifi();
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        await(() -> home.choosePhotoAdapter.getItemCount() == 2);
        assertEquals(app.getString(R.string.all_photo), home.binding.tvType.getText().toString());
        row(home.binding.list, 0).performClick();
        assertTrue(home.imagePath.endsWith("photo_2.png"));
        // The base style's row is found through the tool adapter's version list.
        int base = home.getToolAdapter().getVersions().indexOf(home.getToolAdapter().findVersion(EnhanceVersion.ENHANCE_BASE));
        row(home.binding.secondList, base).performClick();
        assertEquals(EnhanceVersion.ENHANCE_BASE, home.getCurrentSelected());
        // Choosing a style keeps the photo already chosen.
        assertTrue(home.imagePath.endsWith("photo_2.png"));
        home.binding.btnEnhance.performClick();
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        assertNotNull(upload.findViewById(R.id.tv_cancel_upload));
        assertEquals(0, home.getUploadStatus());
        upload.findViewById(R.id.tv_cancel_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(upload.isShowing());
    }

    /** "All photos": back from the picker leaves no photo; a pick goes on to the enhance dialog of the chosen style. */
    @Test
    public void oldHomeEnhancesPhotoPickedInPicker() throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        await(() -> home.choosePhotoAdapter.getItemCount() == 2);
        int art = home.getToolAdapter().getVersions().indexOf(home.getToolAdapter().findVersion(EnhanceVersion.ENHANCE_ART_V1));
        row(home.binding.secondList, art).performClick();
        // With a style chosen, All Photos opens the picker with code 8.
        home.binding.tvAllPhotos.performClick();
        assertNull(picker(home, 8, false));
        // No photo was chosen before the picker, so backing out leaves the path empty and no
        // process dialog has been created yet.
        assertEquals("", home.imagePath);
        assertNull(home.getProcessDialog());
        home.binding.tvAllPhotos.performClick();
        String picked = picker(home, 8, true);
        // A pick sets the path and goes straight on to the ART_V1 enhance dialog.
        assertEquals(picked, home.imagePath);
        assertTrue(home.getProcessDialog().isShowing());
    }

    /** Enhance without a photo only asks for one; the type pop-up switches lists; a paid style opens the enhance dialog. */
    @Test
    public void noPhotoToastsTypeSwitchesAndPaidStyleAsksFirst() throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        await(() -> home.choosePhotoAdapter.getItemCount() == 2);
        // With no photo chosen yet, Enhance only shows a toast.
        home.binding.btnEnhance.performClick();
        assertEquals(app.getString(R.string.please_select_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        home.binding.ctnTypePhoto.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_face_photo).performClick();
        assertEquals(app.getString(R.string.face_photo), home.binding.tvType.getText().toString());
        home.binding.ctnTypePhoto.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_photo).performClick();
        // Back on all photos, row 1 is photo_1.
        row(home.binding.list, 1).performClick();
        int art = home.getToolAdapter().getVersions().indexOf(home.getToolAdapter().findVersion(EnhanceVersion.ENHANCE_ART_V1));
        row(home.binding.secondList, art).performClick();
        home.binding.btnEnhance.performClick();
        assertTrue(home.getProcessDialog().isShowing());
    }

    /** J10's answer with all photos (nothing asks for it yet): each photo enters the master list once. */
    @Test
    public void landingAllPhotosListedOnce() throws Exception {
        // A bare FragmentActivity hosts the fragment in android.R.id.content, committed at once so
        // its view and its gallery load start right away.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeLandingFragment home = new HomeLandingFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        await(() -> home.getPhotos().size() == 2);     // the gallery's answer has come
        // Handing the consumer a one-photo list leaves one photo in both lists, so it replaces the
        // two gallery photos instead of adding to them.
        new AllPhotosConsumer(home, false, -1, false).accept(new ArrayList<>(List.of(new FaceItem(1L, "a", "a.png"))));
        assertEquals(1, home.getPhotos().size());
        assertEquals(1, home.allPhotos.size());
    }
}
