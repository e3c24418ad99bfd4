/*
 * Drives the landing home screen end to end under Robolectric. setUp writes two JPEGs into a
 * static photo list and registers Pictures under the "media" authority so the app's photo query
 * returns them. It also resets purchase flags, marks the device online and starts the local
 * enhance server. home() opens the landing page from notification-style extras, taps through to
 * HomeLandingFragment and waits until it lists as many photos as the provider holds. Tests then
 * pick a photo with choose(), toggle connectivity or change remote config and Room. They check the
 * dialogs, toasts, started activity and saved file that follow.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.LandingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.config.AbTestSettings;
import com.zenrarix.Intro.dao.AppDatabase;
import com.zenrarix.Intro.dao.FaceImageDao;
import com.zenrarix.Intro.util.model.FaceImage;
import app.dialog2.PhotoEnhanceDialog;
import app.handler.HomeLandingFragment;
import app.handler.LandingFragment;
import app.purchase.AppPurchaseManager;
import config.RemoteConfig;
import enhanceserver.EnhanceServer;

/** Issue "Step 9" (part): J10 the landing home, reached from the landing page (J38). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandingHomeJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Static because Robolectric creates Pictures itself, so the provider cannot reach the test
     * instance; the list is cleared in each setUp and its order is the row order the provider
     * serves.
     */
    private static final List<String> photos = new ArrayList<>();

    /** The device's picture store, holding the photos the test wrote. */
    public static class Pictures extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Each row has five positional values, so the projection the app passes must have exactly
         * five columns or MatrixCursor.addRow throws. The values are a constant 1, "Camera", the
         * path, an id of i + 1 and 1000 + i. With the two setUp photos, newest.jpg gets id 2 and
         * 1001, and the first test expects it listed first.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < photos.size(); i++) {
                cursor.addRow(new Object[] {1L, "Camera", photos.get(i), (long) i + 1, 1000L + i});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // These flags live on a singleton, so they are reset to make every test run as a free user
        // regardless of what an earlier test set.
        AppPurchaseManager.getInstance().isPurchased = false;
        AppPurchaseManager.getInstance().isPremium = false;
        photos.clear();
        photos.add(picture("older.jpg"));
        photos.add(picture("newest.jpg"));
        // The "media" authority makes the app's picture-store queries land on Pictures instead of
        // a real store.
        Robolectric.buildContentProvider(Pictures.class).create("media");
        // Connectivity is set before any screen opens; noUploadOffline turns it off only after the
        // home has loaded its photos.
        online(true);
        EnhanceServer.start();
        // Points the ab1 setting at a loopback host and a request path, so the upload goes to the
        // server started just above.
        AbTestSettings.getInstance().ab1 = "{\"h\":\"http://127.0.0.1:8765/rem-svr/\",\"p\":\"resize?mode=1&upsize=1&apikey=k\"}";
    }

    private String picture(String name) throws Exception {
        return picture(name, false);
    }

    /** A plain dark picture, or with a face: its right half white. */
    private String picture(String name, boolean face) throws Exception {
        // Files go in the app's external files directory; the returned path is what the provider
        // serves and what the assertions compare against.
        File file = new File(app.getExternalFilesDir(null), name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(jpeg(face));
        }
        return file.getPath();
    }

    /**
     * The 40×30 bitmap starts fully transparent, which JPEG, having no alpha, stores as dark. The
     * face flag sits in the loop condition, so the white fill of columns 20–39 runs only when it
     * is true. The first test's expected width of 80 is twice this 40.
     */
    private static byte[] jpeg(boolean face) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 20; face && x < 40; x++) {
            for (int y = 0; y < 30; y++) picture.setPixel(x, y, android.graphics.Color.WHITE);
        }
        picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * A fresh capabilities object is used each time, so offline means the active network has no
     * transport at all, not that there is no network.
     */
    private void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Polls up to 100 times. Each round advances the main looper by 100 ms of virtual time and
     * sleeps 20 ms of real time so background work can finish. It returns silently on timeout,
     * leaving the caller's assertions to report the failure.
     */
    private static void await(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The landing page from a notification's fields; its button opens the landing home. */
    private HomeLandingFragment home(String version) {
        // These extras mimic what a notification's tap passes; the empty image leaves the page
        // without a picture download.
        Intent intent = new Intent(app, LandingActivity.class).putExtra("version_landing", version)
                .putExtra("landing_title", "New style").putExtra("landing_image", "");
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.landing_container);
        // The nav host inside landing_container holds the current screen as its child manager's
        // primary navigation fragment.
        LandingFragment landing = (LandingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("New style", landing.getBinding().labelView.getText().toString());
        // The click only schedules navigation; idling the main looper runs it, so the primary
        // fragment read afterwards is the home.
        landing.getBinding().optionsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HomeLandingFragment home = (HomeLandingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Photos load asynchronously, so the home is returned only once its list has one entry per
        // provider row.
        await(() -> home.getPhotos().size() == photos.size());
        return home;
    }

    private static void choose(HomeLandingFragment home, int position) {
        RecyclerView list = home.getBinding().rclAibi;
        // A RecyclerView that is never laid out binds no rows. Measuring and laying out at
        // 1080×1920 binds the visible ones, so findViewHolderForAdapterPosition does not return
        // null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    // J10: landing page → landing home's photo list → a photo is uploaded → the result screen.
    @Test
    public void landingHomeUploadsChosenPhotoAndOpensResult() {
        HomeLandingFragment home = home("base");
        assertEquals(app.getString(R.string.base), home.getBinding().tvEnhanceName.getText().toString());
        // Index 0 of the home's list is the newest picture, the second one written in setUp.
        assertEquals(photos.get(1), home.getPhotos().get(0).path);

        choose(home, 0);
        // Tapping a photo while online shows an upload dialog at once; it must close before the
        // result screen starts.
        Dialog upload = ShadowDialog.getLatestDialog();
        assertTrue(upload.isShowing());
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertTrue(!upload.isShowing());
        Intent result = shadowOf(app).getNextStartedActivity();
        assertEquals(AibiActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(photos.get(1), result.getStringExtra("PATH_IMAGE"));
        String saved = result.getStringExtra("PATH_RESULT");
        // The path is passed as the failure message, so a wrong location shows in the test report.
        assertTrue(saved, saved.startsWith(new File(app.getFilesDir(), "reduceNoise").getPath()) && new File(saved).exists());
        // The replacement server's answer: the photo enlarged (at least twice), saved as a real picture.
        assertEquals(80, android.graphics.BitmapFactory.decodeFile(saved).getWidth());
        // After the upload the home clears its pending image path.
        assertEquals("", home.imagePath);
    }

    // J10, a returning user: the faces saved in Room stay listed, and a face photo added since joins them.
    @Test
    public void returningUserKeepsSavedFacesAndGainsANewOne() throws Exception {
        FaceImageDao faces = AppDatabase.getInstance(app).faceImageDao();
        // A saved face with status 1 is stored before the home opens, so loading has to merge Room
        // rows with the picture store.
        FaceImage saved = new FaceImage(1, photos.get(0));
        saved.status = 1;
        faces.insert(saved);
        // Replaces newest.jpg with a face picture so the newest photo is one with a face.
        photos.set(1, picture("face.jpg", true));
        HomeLandingFragment home = home("base");
        assertEquals(photos.get(1), home.getPhotos().get(0).path);
        assertEquals(photos.get(0), home.getPhotos().get(1).path);
        for (FaceImage face : faces.getAll()) faces.delete(face); // the next test starts with none saved
    }

    // Its view made again (the fragment kept, as on coming back from the back stack), the landing home loads its photos again.
    @Test
    public void recreatedViewLoadsPhotosAgain() throws Exception {
        HomeLandingFragment home = home("base");
        photos.add(picture("added.jpg"));
        // Detaching and attaching destroy and rebuild the view while keeping the fragment;
        // commitNow runs each step synchronously.
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        // Three is the two setUp photos plus added.jpg.
        await(() -> home.getPhotos().size() == 3);
        assertEquals(3, home.getPhotos().size());
    }

    // Offline (no Wi-Fi or cellular transport): a toast, and no upload starts.
    @Test
    public void noUploadOffline() {
        HomeLandingFragment home = home("art1");
        assertEquals(app.getString(R.string.art1), home.getBinding().tvEnhanceName.getText().toString());
        online(false);
        // The tap happens after going offline, so the connectivity check at upload time must stop
        // it.
        choose(home, 1);
        assertEquals(app.getString(R.string.must_connect), ShadowToast.getTextOfLatestToast());
        // No dialog at all was shown in this test, so none was opened for the upload.
        assertNull(ShadowDialog.getLatestDialog());
    }

    // The selection dialog reads the chosen style's own free uses: 4K's spent, no "use for free".
    @Test
    public void selectionDialogCountsTheStylesOwnFreeUses() {
        HomeLandingFragment home = home("4k");
        // Total 3 and used 3 leave none free, so the "use for free" view is hidden; resetting used
        // to 0 leaves 3 and shows it.
        RemoteConfig.getInstance().setLong("API_4K_FREE_NUMBER_TOTAL", 3L);
        RemoteConfig.getInstance().setLong("API_4K_FREE_NUMBER_USED", 3L);
        home.showEnhanceDialog(false, false);
        PhotoEnhanceDialog dialog = (PhotoEnhanceDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.getBinding().getTvCancel().getVisibility());
        RemoteConfig.getInstance().setLong("API_4K_FREE_NUMBER_USED", 0L);
        home.showEnhanceDialog(false, false);
        // Each showEnhanceDialog call builds a new dialog, so the latest one is read again.
        dialog = (PhotoEnhanceDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.getBinding().getTvCancel().getVisibility());
    }

    // An unknown style name falls back to the base style; a list longer than the cap is cut.
    @Test
    public void unknownStyleFallsBackToBaseAndListIsCapped() {
        HomeLandingFragment home = home("no-such-style");
        assertEquals(app.getString(R.string.base), home.getBinding().tvEnhanceName.getText().toString());
        // A copy of the two-photo list is passed with a cap of 1, and both the home's list and the
        // adapter drop to one item.
        home.setPhotos(new ArrayList<>(home.getPhotos()), 1);
        assertEquals(1, home.getPhotos().size());
        assertEquals(1, home.getBinding().rclAibi.getAdapter().getItemCount());
    }
}
