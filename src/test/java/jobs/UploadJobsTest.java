/*
 * Checks that photos sent to the enhance server from several home screens come back as saved
 * result pictures, and that a failed upload shows a retry dialog whose Retry button uploads again.
 * Before each test, setUp starts EnhanceServer, clears both purchase flags, runs the remote-config
 * listener, reports a Wi-Fi network and writes a 40x30 gradient PNG. Each test drives real
 * activities, then polls with await until a listener fires, a screen starts or a dialog appears.
 * Failures are made by rewriting links.ab1, which is put back before Retry is pressed.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.EnhanceUploader;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.MainActivityOp3;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.belbenor.listeners.RemoteConfigFetchListener;
import app.callbacks.EnhanceUploadThread;
import app.config.AbTestSettings;
import app.purchase.AppPurchaseManager;
import com.zenrarix.Intro.view.LanguageActivity;
import enhance.EnhanceVersion;
import enhance.LinkResolver;
import enhanceserver.EnhanceServer;
import model.FaceItem;
import remoteconfig.ConfigTask;

/** Issue 12 (part): J15 uploads to the enhance server and their saved results, J17 retry after a failed upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadJobsTest {
    /**
     * Kinds whose result must be at least twice the photo's size in assertResult; every other kind
     * tested must change the colours instead.
     */
    private static final EnumSet<EnhanceVersion> ENLARGING = EnumSet.of(EnhanceVersion.ENHANCE_BASE,
            EnhanceVersion.ENHANCE_4K, EnhanceVersion.ENHANCE_V2, EnhanceVersion.ENHANCE_V3);
    /**
     * Robolectric's application, used here for the files directory, the connectivity service and
     * the record of started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared singleton: tests swap its ab1 link to make uploads fail and restore it before
     * pressing Retry.
     */
    private final AbTestSettings links = AbTestSettings.getInstance();
    /**
     * Path of the gradient PNG written in setUp; each test uploads it and compares results against
     * it.
     */
    private String photo;

    @Before
    public void setUp() throws Exception {
        EnhanceServer.start();
        // Both flags false, so every screen runs as for a user who has not paid.
        AppPurchaseManager.getInstance().isPurchased = false;
        AppPurchaseManager.getInstance().isPremium = false;
        // The launcher's remote-config step: the links point at the replacement server.
        new RemoteConfigFetchListener(Robolectric.buildActivity(LanguageActivity.class).setup().get(),
                ConfigTask.getInstance()).onComplete(ConfigTask.getInstance().fetchAndActivate());
        // Gives the active network a Wi-Fi transport, so code that reads its capabilities finds a
        // connection.
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // A gradient with no two equal columns or rows: pixel (10, 5) is rgb(60, 40, 160), and the
        // extremes x = 39, y = 29 give red 234, green 232, blue 44, all within 0 to 255.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                bitmap.setPixel(x, y, Color.rgb(x * 6, y * 8, 200 - x * 4));
            }
        }
        photo = write("photo.png", bitmap);
    }

    /**
     * Saves the bitmap as PNG under the app's files directory and returns the path; PNG is
     * lossless, so the quality argument of 100 has no effect.
     */
    private String write(String name, Bitmap bitmap) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Polls up to 400 times with 25 ms sleeps, about 10 seconds, idling the main looper each round
     * so callbacks posted by upload threads get to run; the final assert fails the test on
     * timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The next started screen of that class, waiting for it. */
    private Intent started(Class<?> screen) throws InterruptedException {
        // One-element array, because the lambda cannot assign a local variable.
        Intent[] next = {null};
        await(() -> {
            // getNextStartedActivity removes each intent it returns, so intents for other screens
            // are dropped while waiting.
            Intent intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** The saved result is a decoded picture under files/reduceNoise: larger than the photo, or recoloured. */
    private void assertResult(String path, boolean enlarged) {
        // The path is the assert message, so an error string stored in place of a path shows up in
        // the failure.
        assertTrue(path, path.startsWith(new File(app.getFilesDir(), "reduceNoise").getPath()));
        Bitmap before = BitmapFactory.decodeFile(photo), after = BitmapFactory.decodeFile(path);
        assertNotNull(path, after);
        if (enlarged) {
            // For the 40x30 photo this means at least 80x60.
            assertTrue(after.getWidth() >= 2 * before.getWidth() && after.getHeight() >= 2 * before.getHeight());
            return;
        }
        assertEquals(before.getWidth(), after.getWidth());
        // Sums the absolute red, green and blue differences over all 40 * 30 = 1200 pixels; the
        // integer mean must exceed 20, so a shift of 7 in every channel of every pixel (21)
        // passes, while a shift of 6 (18) fails.
        long change = 0;
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                int a = before.getPixel(x, y), b = after.getPixel(x, y);
                change += Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b))
                        + Math.abs(Color.blue(a) - Color.blue(b));
            }
        }
        assertTrue("mean change " + change / 1200, change / 1200 > 20);
    }

    /**
     * Binding port 0 gets a free port, and the socket closes on return, so a connection to the
     * link is normally refused.
     */
    private static String closedLink() throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            return "{\"h\":\"http://127.0.0.1:" + free.getLocalPort() + "/rem-svr/\",\"p\":\"resize\"}";
        }
    }

    private static Dialog retryDialog() throws InterruptedException {
        // Waits for a dialog that has a tvCancel view, then checks that this button reads the
        // retry string.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel) != null);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.retry),
                ((TextView) retry.findViewById(R.id.tvCancel)).getText().toString());
        return retry;
    }

    // J15: the AI home (MainActivityOp3) sends the photo for each kind; every result is saved as a real picture.
    @Test
    public void aiHomeUploadsEachKindAndSavesResult() throws Exception {
        // One screen is reused for all seven kinds, uploaded one after another.
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        home.setSelectedPath(photo);
        for (EnhanceVersion kind : EnumSet.of(EnhanceVersion.ENHANCE_BASE, EnhanceVersion.ENHANCE_4K, EnhanceVersion.ENHANCE_V2,
                EnhanceVersion.ENHANCE_V3, EnhanceVersion.ENHANCE_ART_V1, EnhanceVersion.ENHANCE_ART_V4, EnhanceVersion.ENHANCE_COLOR_V1)) {
            // On error the slot gets the kind and exception text, so await still ends and
            // assertResult then fails with that text as its message.
            String[] saved = {null};
            home.requestApi(kind, new EnhanceUploader.Listener() {
                @Override
                public void onSucess(AlertDialog dialog, String path) {
                    saved[0] = path;
                    dialog.dismiss();
                }

                @Override
                public void onError(AlertDialog dialog, Exception e) {
                    saved[0] = kind + ": " + e;
                }
            });
            await(() -> saved[0] != null);
            assertResult(saved[0], ENLARGING.contains(kind));
        }
    }

    // J15 from the older homes: MainActivityV2 and MainAibiActivity upload the picked photo and open AibiActivity on the result.
    @Test
    public void olderHomesUploadAndOpenResult() throws Exception {
        // The enhance button starts the upload; the result screen must get the original path and
        // an enlarged result.
        MainActivityV2 v2 = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        v2.imagePath = photo;
        v2.binding.btnEnhance.performClick();
        Intent result = started(AibiActivity.class);
        assertEquals(photo, result.getStringExtra("PATH_IMAGE"));
        assertResult(result.getStringExtra("PATH_RESULT"), true);

        MainAibiActivity aibi = Robolectric.buildActivity(MainAibiActivity.class).setup().get();
        // Picking the photo from the grid shows a dialog; in this flow its tvDiscard button is
        // what starts the upload.
        aibi.imageAdapter.listener.onItemClick(new FaceItem(1L, null, photo), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDiscard).performClick();
        result = started(AibiActivity.class);
        assertEquals(photo, result.getStringExtra("PATH_IMAGE"));
        assertResult(result.getStringExtra("PATH_RESULT"), true);
        // Once the result screen has been started, the upload dialog must no longer be showing.
        assertFalse(aibi.uploadDialog.isShowing());
    }

    // J17: MainActivityOp3 finds the server down: four attempts, then the retry dialog; Retry uploads again and the result opens.
    @Test
    public void aiHomeRetriesAfterServerDown() throws Exception {
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        home.setSelectedPath(photo);
        // A base kind, so the result after Retry must be enlarged.
        home.style = EnhanceVersion.ENHANCE_BASE;
        String link = links.ab1;
        // Nothing listens on the closed port, so every attempt fails.
        links.ab1 = closedLink();
        home.onEnhanceClick();
        Dialog retry = retryDialog();
        // Exactly four entries under the IntroView tag, one for each failed attempt.
        assertEquals(4, ShadowLog.getLogsForTag("IntroView").size());
        assertEquals(-1, home.getUploadStatus());
        // Restoring the link before Retry lets the second upload reach the server.
        links.ab1 = link;
        retry.findViewById(R.id.tvCancel).performClick();
        assertFalse(retry.isShowing());
        assertResult(started(ActivityResult.class).getStringExtra("PATH_RESULT"), true);
    }

    // J17 on the older screens: the server answers an error (404); Retry succeeds (MainActivityV2, AibiActivity).
    @Test
    public void olderScreensRetryAfterErrorAnswer() throws Exception {
        String link = links.ab1;
        // An unknown path on a live server, which answers with an error (404) instead of refusing
        // the connection.
        links.ab1 = link.replace("resize", "unknown");
        MainActivityV2 v2 = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        v2.imagePath = photo;
        v2.binding.btnEnhance.performClick();
        Dialog retry = retryDialog();
        assertEquals(-1, v2.getUploadStatus());
        links.ab1 = link;
        retry.findViewById(R.id.tvCancel).performClick();
        assertResult(started(AibiActivity.class).getStringExtra("PATH_RESULT"), true);

        links.ab1 = link.replace("resize", "unknown");
        // Opened directly with a path and kind, the result screen uploads on its own during setup.
        Intent open = new Intent(app, AibiActivity.class).putExtra("PATH_IMAGE", photo).putExtra("VERSION_ENHANCE", "ENHANCE_BASE");
        AibiActivity result = Robolectric.buildActivity(AibiActivity.class, open).setup().get();
        retry = retryDialog();
        // While the upload is failing, no result path is recorded for the base kind.
        assertNull(result.getResultPath(EnhanceVersion.ENHANCE_BASE));
        links.ab1 = link;
        retry.findViewById(R.id.tvCancel).performClick();
        await(() -> result.getResultPath(EnhanceVersion.ENHANCE_BASE) != null);
        assertResult(result.getResultPath(EnhanceVersion.ENHANCE_BASE), true);
    }

    // Rules: the server's 400 (no readable picture) is an error, shown with no result saved; a file that is no
    // picture is refused before any upload; a malformed link falls back to the backup host.
    @Test
    public void badRequestNoPictureAndMalformedLink() throws Exception {
        MainAibiActivity aibi = Robolectric.buildActivity(MainAibiActivity.class).setup().get();
        // A .jpg name with text contents, so only decoding can tell that it is not a picture.
        File text = new File(app.getFilesDir(), "note.jpg");
        java.nio.file.Files.write(text.toPath(), "no picture".getBytes());
        // run() is called directly, so the upload finishes on the test thread; idling then
        // delivers the UI work it posted.
        new EnhanceUploadThread(aibi, new LinkResolver().resolveDefaultLink(), text).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("400"));
        assertEquals(1, aibi.uploadState);
        // After the 400 answer, no result file is kept and the dialog stays open.
        assertNull(aibi.resultFile);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        MainActivityV2 v2 = Robolectric.buildActivity(MainActivityV2.class).setup().get();
        // The same text file is refused before any upload: the screen shows the is_not_detect
        // toast and the status stays -1.
        v2.imagePath = text.getPath();
        v2.binding.btnEnhance.performClick();
        assertEquals(app.getString(R.string.is_not_detect), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, v2.getUploadStatus());

        // The JSON lacks its closing brace, so resolveLink cannot use it and returns the backup
        // URL for the base kind.
        links.ab1 = "{\"h\":\"http://127.0.0.1:8765/rem-svr/\"";
        assertEquals("https://backup-host.example/rem-svr/resize?mode=1&upsize=1&devmod=staging&apikey=API_KEY_PLACEHOLDER",
                new LinkResolver().resolveLink(EnhanceVersion.ENHANCE_BASE));
    }
}
