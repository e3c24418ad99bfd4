/*
 * Robolectric tests for choosing photos and scanning them for faces, run against a gallery served
 * by the in-memory Media provider. Before each test, gallery registers that provider, grants
 * storage and camera permissions and has png write two pictures, each also inserted as a gallery
 * row. The tests then drive the two chooser screens, the camera screen and the face scanner, and
 * wait on their background work through until. The face test reads back what the scanner stored in
 * the app database and in the "data" shared preferences.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.blaending.CameraActivity;
import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.dao.AppDatabase;
import com.zenrarix.Intro.util.model.FaceImage;
import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.facescan.FaceScanner;
import media.scan.MediaScanner;
import model.FaceItem;

/** Issue "Step 10", J13/J13b/J13c/J14: picking photos (gallery, camera, animation slots), finding faces. */
@RunWith(RobolectricTestRunner.class)
public class PickAndFaceJobsTest {
    /**
     * Its external files dir holds the pictures, and its content resolver reaches the Media
     * provider.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Absolute paths of plain.png and face.png, set again by gallery before each test.
     */
    private String plainPath, facePath;

    /** A MediaStore for the tests: the images table in SQLite, queried as the real provider is. */
    public static class Media extends ContentProvider {
        /**
         * Every operation ignores the URI and works on the images table, so any URI under this
         * authority reaches the same rows.
         */
        SQLiteDatabase db;
        @Override public boolean onCreate() {
            // A null path gives an in-memory database, so a newly registered provider starts with
            // an empty table.
            db = SQLiteDatabase.create(null);
            // Only these columns exist, so a projection naming any other column makes the query
            // fail.
            db.execSQL("CREATE TABLE images(_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT,"
                    + " bucket_id INTEGER, bucket_display_name TEXT, date_added INTEGER, date_modified INTEGER)");
            return true;
        }
        /**
         * Grouping and having are null and the sort order goes to SQLite unchanged, so a caller's
         * order such as "date_added DESC" applies as written.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return db.query("images", p, s, a, null, null, o); }
        @Override public Uri insert(Uri u, ContentValues v) { return Uri.withAppendedPath(u, "" + db.insert("images", null, v)); }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return db.delete("images", s, a); }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return db.update("images", v, s, a); }
    }

    /** A plain picture with a varied square of side size in its bottom-right corner (60: all varied). */
    private String png(String name, int size, long added) throws Exception {
        // The picture is always 60x60, and size only sets how much of it varies: with size 9,
        // pixels whose x and y both run 51 to 59 vary, a 9x9 square that is 0.15 of each side.
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        // Outside the square every pixel is the same blue. Inside, the channels come from x*4 and
        // y*4, at most 236 for coordinates up to 59, and from (x*y)%255.
        for (int x = 0; x < 60; x++)
            for (int y = 0; y < 60; y++)
                b.setPixel(x, y, x >= 60 - size && y >= 60 - size ? Color.rgb(x * 4, y * 4, (x * y) % 255) : Color.rgb(40, 90, 200));
        File f = new File(app.getExternalFilesDir(null), name);
        // PNG is lossless, so the pixels read back as they were set.
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        // Every picture goes in bucket 7, named Camera, so the choosers show a single album.
        // date_added orders the pictures: face.png at 200 is newer than plain.png at 100.
        v.put("bucket_id", 7);
        v.put("bucket_display_name", "Camera");
        v.put("date_added", added);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        // The returned path is the same string stored in _data, so tests can compare it with paths
        // read back from the gallery.
        return f.getAbsolutePath();
    }

    @Before
    public void gallery() throws Exception {
        // The provider has to be registered before png inserts any row.
        Robolectric.setupContentProvider(Media.class, "media");
        // Both the older storage permission and the media-images one are granted, so the check
        // passes whichever platform level the test runs under.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // plain.png has no varied pixels; face.png varies throughout.
        plainPath = png("plain.png", 0, 100);
        facePath = png("face.png", 60, 200);
    }

    /**
     * Each round moves the main looper's clock on by 100 ms and sleeps 30 ms of real time so
     * background threads can post results. After at most 100 rounds the condition is asserted, so
     * a condition that never holds fails the test.
     */
    private void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void choosePhoto_albumsGridCameraAndResult() throws Exception {
        ChoosePhotoActivity a = Robolectric.buildActivity(ChoosePhotoActivity.class, new Intent(app, ChoosePhotoActivity.class)).setup().get();
        until(() -> a.photoGrid.getAdapter() != null && a.albumList.getAdapter() != null);
        // There is one album because both pictures share bucket 7.
        assertEquals(1, a.albumList.getAdapter().getCount());
        assertEquals(3, a.photos.size());               // camera slot + two photos
        // the camera slot opens the camera screen, which returns a picture file
        GridView grid = a.photoGrid;
        // Position 0 is the camera slot.
        grid.performItemClick(null, 0, 0);
        Intent cam = shadowOf(a).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), cam.getComponent().getClassName());
        // Robolectric does not start the activity itself, so the captured intent is built into its
        // own controller.
        CameraActivity c = Robolectric.buildActivity(CameraActivity.class, cam).setup().get();
        c.findViewById(R.id.ivCapture).performClick();
        // Capture finishes the screen only later, so the test polls for it.
        until(c::isFinishing);
        String shot = shadowOf(c).getResultIntent().getStringExtra("path");
        assertTrue(new File(shot).length() > 0);
        // a gallery photo is returned to the caller
        grid.setEnabled(true);
        // The order of the two photos is not assumed here: index 1 or 2 is chosen by comparing
        // paths.
        int i = a.photos.get(1).path.equals(facePath) ? 1 : 2;
        grid.performItemClick(null, i, i);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(facePath, shadowOf(a).getResultIntent().getStringExtra("IMAGE_PATH"));
    }

    @Test
    public void choosePhoto_missingFileToastLeavesGridEnabled() throws Exception {
        ChoosePhotoActivity a = Robolectric.buildActivity(ChoosePhotoActivity.class, new Intent(app, ChoosePhotoActivity.class)).setup().get();
        until(() -> a.photoGrid.getAdapter() != null && a.photos.size() == 3);
        int i = a.photos.get(1).path.equals(plainPath) ? 1 : 2;
        // The file is deleted after the gallery was read, so the grid still lists a path that no
        // longer exists.
        assertTrue(new File(plainPath).delete());
        a.photoGrid.performItemClick(null, i, i);
        assertEquals(app.getString(R.string.file_not_exists), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(a.photoGrid.isEnabled()); // another photo can be picked
        assertFalse(a.isFinishing());
    }

    @Test
    public void cameraButtons_flipAndBack() {
        CameraActivity c = Robolectric.buildActivity(CameraActivity.class, new Intent(app, CameraActivity.class)).setup().get();
        c.findViewById(R.id.ivFlipCamera).performClick();
        // Each click swaps the facing: FRONT after one click, BACK after the second.
        assertEquals(qc.e_2.FRONT, c.engine.getFacing());
        c.findViewById(R.id.ivFlipCamera).performClick();
        assertEquals(qc.e_2.BACK, c.engine.getFacing());
        c.findViewById(R.id.ivCameraBack).performClick();
        assertTrue(c.isFinishing());
        // Back finishes without setting a result, so the caller receives no path.
        assertNull(shadowOf(c).getResultIntent());
    }

    @Test
    public void animSlots_albumOpensWithItsPhotos() throws Exception {
        ChoosePhotoActivityForAnim a = Robolectric.buildActivity(ChoosePhotoActivityForAnim.class,
                new Intent(app, ChoosePhotoActivityForAnim.class).putExtra("START_SELECT_IMAGE_ANIM", true)).setup().get();
        // This chooser has no camera slot, so the two photos give two items.
        until(() -> a.photos.size() >= 2 && a.binding.recycler.getAdapter() != null);
        assertEquals(1, a.albums.size());
        assertEquals(2, a.binding.recycler.getAdapter().getItemCount());
        a.binding.listLayout.performClick();           // confirm with nothing chosen: stays open
        assertFalse(a.isFinishing());
        a.binding.contentLayout.performClick();        // the album toggle opens the list and closes it
        assertEquals(View.VISIBLE, a.binding.list.getVisibility());
        a.binding.contentLayout.performClick();
        assertEquals(List.of(View.GONE, View.GONE), List.of(a.binding.list.getVisibility(), a.binding.divider.getVisibility()));
        assertFalse(a.isAlbumListShown);
        // RecyclerView creates view holders only after measure and layout; without these calls
        // findViewHolderForAdapterPosition returns null.
        a.binding.recycler.measure(1080, 1920);
        a.binding.recycler.layout(0, 0, 1080, 1920);
        // Position 0 is face.png, the photo with the later date_added, so the assertion below
        // relies on newest-first order.
        a.binding.recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Confirming now, with a photo chosen, sends that photo back.
        a.binding.listLayout.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(facePath, shadowOf(a).getResultIntent().getStringExtra("PATH_RESULT_FROM_SELECT_OTHER"));
    }

    /** A gallery row with no file path is passed over by the gallery walk and by an album's photos. */
    @Test
    public void rowWithoutPath_skipped() throws Exception {
        ContentValues v = new ContentValues();
        // The row still has an album name and a date, so only the missing path can exclude it.
        v.putNull(MediaStore.Images.Media.DATA);
        v.put("bucket_display_name", "Camera");
        v.put("date_added", 50);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        // blockingFirst waits for the scanner's first list. Two entries means the new row was
        // dropped and only gallery's two pictures remain.
        assertEquals(2, new MediaScanner().observeImages(app).blockingFirst().size());
        ChoosePhotoActivityForAnim a = Robolectric.buildActivity(ChoosePhotoActivityForAnim.class,
                new Intent(app, ChoosePhotoActivityForAnim.class).putExtra("START_SELECT_IMAGE_ANIM", true)).setup().get();
        until(() -> a.photos.size() == 2);
    }

    @Test
    public void faceScan_cachesFacesAndNoFace() throws Exception {
        String small = png("small.png", 9, 150);     // a face under a sixth of the picture each way
        // The selection accepts every positive date_added, so plain (100), small (150) and face
        // (200) are all scanned.
        FaceScanner.INSTANCE.scanFaces(app, 10, "date_added > 0", null, false);
        // Both faceless pictures get rows with status 2, yet getAll lists a single row, so getAll
        // leaves those rows out.
        until(() -> AppDatabase.getInstance(app).faceImageDao().findByPath(plainPath) != null
                && AppDatabase.getInstance(app).faceImageDao().findByPath(plainPath).status == 2
                && AppDatabase.getInstance(app).faceImageDao().findByPath(small) != null
                && AppDatabase.getInstance(app).faceImageDao().findByPath(small).status == 2
                && AppDatabase.getInstance(app).faceImageDao().getAll().size() == 1);
        List<FaceImage> faces = AppDatabase.getInstance(app).faceImageDao().getAll();
        assertEquals(facePath, faces.get(0).getPath());
        // 200 is the largest date_added among the three scanned rows.
        assertEquals(200, app.getSharedPreferences("data", 0).getLong("last_time_scan_image", 0));
        // the next scan, from the saved time on, adds the newer face; the list is newest first
        String newer = png("newer.png", 60, 300);
        // The selection starts after the saved 200, so only newer.png, at 300, is scanned.
        FaceScanner.INSTANCE.scanFaces(app, 10, "date_added > 200", null, false);
        until(() -> AppDatabase.getInstance(app).faceImageDao().getAll().size() == 2
                && AppDatabase.getInstance(app).faceImageDao().getAll().get(0).getPath().equals(newer));
        assertEquals(300, app.getSharedPreferences("data", 0).getLong("last_time_scan_image", 0));
    }
}
