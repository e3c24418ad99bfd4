package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import enhanceserver.EnhanceServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the program as a phone would, with Robolectric as its host: the Application class and the
 * launcher activity that the manifest names, then each screen the app opens next. Prints the
 * screens reached and saves a picture of the last one (target/start/last-screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgramTest {
    /** The last screen run() showed, for a test that leaves the app and comes back to it. */
    static ActivityController<? extends Activity> last;

    @Test
    public void startsTheLauncherAndGoesOn() throws Exception {
        List<String> screens = new ArrayList<>();
        Activity last = run(screens, 6);
        System.out.println("Screens reached: " + String.join(" -> ", screens));
        File png = new File("target/start/last-screen.png");
        save(last, png);
        System.out.println("Last screen: " + png.getAbsolutePath());
        assertTrue("the launcher goes on to another screen", screens.size() > 1);
    }

    // Issue 24 (J42): under the start command, leaving the first screen past the splash and coming
    // back shows the resume ad.
    @Test
    public void resumeAdShowsOnReturn() throws Exception {
        run(new ArrayList<>(), 1);
        last.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        FirebaseAnalytics.events.clear();
        last.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(FirebaseAnalytics.events.stream().anyMatch(e -> e.name.equals("paid_ad_impression") && e.params.getInt("ad_type") == 5));
    }

    /** The user closes the last screen, so the next test's app starts from the background. */
    @After
    public void close() {
        last.pause().stop().destroy();
    }

    /** Starts the launcher, then follows the screens it starts, at most {@code max} past the splashes. */
    static Activity run(List<String> screens, int max) throws Exception {
        EnhanceServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // As a phone does at process start, the manifest's content providers are created first.
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity current = null;
        last = null;
        while (intent != null && screens.stream().filter(s -> !s.contains("Splash")).count() < max) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // As on a phone, the screen that opened this one pauses, stops once this one shows, and
            // is destroyed if it finished.
            if (last != null) last.pause();
            current = controller.setup().get();
            if (last != null) {
                last.stop();
                if (last.get().isFinishing()) last.destroy();
            }
            last = controller;
            screens.add(type.getSimpleName());
            intent = next(app, current);
        }
        return current;
    }

    /**
     * Lets the app run for up to 20 seconds of its clock, answering a permission question of the
     * screen as a user would (allow); returns the next screen it starts.
     */
    static Intent next(Application app, Activity screen) throws InterruptedException {
        ShadowActivity.PermissionsRequest answered = null;
        for (int i = 0; i < 80; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]); // each PERMISSION_GRANTED
            }
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                return started;
            }
            Thread.sleep(20);
        }
        return null;
    }

    static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
