/*
 * Seeds the Room face cache with two readable PNGs and one row whose file does not exist, and
 * empties the shared gallery provider so the background scan finds nothing. It then opens
 * MainActivityOp3 and waits for that scan to end. The home must keep listing face photos, newest
 * first, and must delete the orphaned row from the database.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;

import com.zenrarix.Intro.dao.AppDatabase;
import com.zenrarix.Intro.dao.FaceImageDao;
import com.zenrarix.Intro.util.model.FaceImage;
import com.zenrarix.aigenerate.activity.MainActivityOp3;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.activity.callback.PhotoSource;

/** J14 (last part): the faces cached in Room are shown by the AI home; rows whose file is gone are dropped. */
@RunWith(RobolectricTestRunner.class)
public class FaceCacheJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds a cached row with the same status of 1 for every row, so the three rows differ only
     * in date and in whether their file exists.
     */
    private FaceImage face(long id, File file, long date) {
        FaceImage face = new FaceImage(id, file.getAbsolutePath());
        face.setDate(date);
        face.status = 1;
        return face;
    }

    @Test
    public void aiHomeListsCachedFacesAndDropsMissingFiles() throws Exception {
        // The provider's rows are static and shared with HomeListJobsTest, so they are cleared
        // before the provider is registered under the media store authority.
        HomeListJobsTest.Media.rows.clear();
        Robolectric.setupContentProvider(HomeListJobsTest.Media.class, MediaStore.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FaceImageDao dao = AppDatabase.getInstance(app).faceImageDao();
        for (int i = 1; i <= 2; i++) {
            File png = new File(app.getExternalFilesDir(null), "face_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            dao.insert(face(i, png, 1000L + i));
        }
        // This row has the latest date, 2000, so it would lead the list if kept; dropping it
        // leaves face_2 (1002) before face_1 (1001).
        dao.insert(face(3, new File(app.getExternalFilesDir(null), "gone.png"), 2000L));

        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        // The list stays on the cached faces once the background gallery scan has delivered.
        for (int i = 0; i < 200 && home.isScanningAll; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isScanningAll);
        assertEquals(PhotoSource.FACE_PHOTO, home.listType);
        assertEquals(2, home.getFaceImages().size());
        assertTrue(home.getFaceImages().get(0).path.endsWith("face_2.png"));
        assertEquals(2, home.choosePhotoAdapter.getItemCount());
        // Only two rows left in Room shows the missing file's row was deleted, not just hidden.
        assertEquals(2, dao.getAll().size());
        assertNull(dao.findByPath(new File(app.getExternalFilesDir(null), "gone.png").getAbsolutePath()));
    }
}
