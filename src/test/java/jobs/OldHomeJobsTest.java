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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.zenrarix.Intro.view.main.MainActivityV2;
import config.RemoteConfig;
import enhance.EnhanceVersion;

/** J11: the older home MainActivityV2: photo list, style choice, enhance through its listeners. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The device gallery: rows inserted through the ContentResolver, read back by the scanners. */
    public static class Media extends ContentProvider {
        static final List<ContentValues> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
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
        Media.rows.clear();
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        for (int i = 1; i <= 2; i++) {
            File png = new File(app.getExternalFilesDir(null), "photo_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, png.getAbsolutePath());
            values.put(MediaStore.Images.Media.DATE_ADDED, 1000L + i);
            values.put(MediaStore.Images.Media.BUCKET_ID, 1L);
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RemoteConfig.getInstance().putBoolean("IS_ACCEPT_SECURE", true);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The gallery fills the list, a photo and the base style are picked, and Enhance starts the upload. */
    @Test
    public void oldHomeListsPhotosAndEnhanceStartsUpload() throws Exception {
        android.net.ConnectivityManager cm = app.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        await(() -> home.choosePhotoAdapter.getItemCount() == 2);
        assertEquals(app.getString(R.string.all_photo), home.binding.tvType.getText().toString());
        row(home.binding.list, 0).performClick();
        assertTrue(home.imagePath.endsWith("photo_2.png"));
        int base = home.getToolAdapter().getVersions().indexOf(home.getToolAdapter().findVersion(EnhanceVersion.ENHANCE_BASE));
        row(home.binding.secondList, base).performClick();
        assertEquals(EnhanceVersion.ENHANCE_BASE, home.getCurrentSelected());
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

    /** Enhance without a photo only asks for one; the type pop-up switches lists; a paid style opens the enhance dialog. */
    @Test
    public void noPhotoToastsTypeSwitchesAndPaidStyleAsksFirst() throws Exception {
        MainActivityV2 home = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        await(() -> home.choosePhotoAdapter.getItemCount() == 2);
        home.binding.btnEnhance.performClick();
        assertEquals(app.getString(R.string.please_select_image), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        home.binding.ctnTypePhoto.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_face_photo).performClick();
        assertEquals(app.getString(R.string.face_photo), home.binding.tvType.getText().toString());
        home.binding.ctnTypePhoto.performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_all_photo).performClick();
        row(home.binding.list, 1).performClick();
        int art = home.getToolAdapter().getVersions().indexOf(home.getToolAdapter().findVersion(EnhanceVersion.ENHANCE_ART_V1));
        row(home.binding.secondList, art).performClick();
        home.binding.btnEnhance.performClick();
        assertTrue(home.getProcessDialog().isShowing());
    }
}
