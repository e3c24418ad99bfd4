/*
 * Runs under Robolectric and checks every layout resource and every manifest activity. Each test
 * catches per-item failures into a list instead of stopping at the first, then asserts the list is
 * empty with all entries joined as the message. That way one run reports every broken layout or
 * screen.
 */
package app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.devcraft.aiphotoeditor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout of the app inflates, and every activity of the manifest opens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The app theme is applied so theme attributes and AppCompat widgets in the layouts
        // resolve.
        ContextThemeWrapper context =
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> failed = new ArrayList<>();
        // The folder path is relative to the test's working directory, the module root.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            try {
                // getIdentifier gives 0 for an unknown name, and inflating 0 throws; the catch
                // below records it.
                int id = context.getResources().getIdentifier(name, "layout", context.getPackageName());
                // A parent is passed without attaching, so the root's layout params are resolved
                // as on a screen.
                assertNotNull(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false));
            } catch (Throwable t) {
                // Throwable is caught so errors such as missing classes are recorded too.
                failed.add(name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void everyActivityOpens() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Every activity the installed manifest declares.
        ActivityInfo[] activities = pm.getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> failed = new ArrayList<>();
        // The extras that the screens' callers put.
        Intent intent = new Intent()
                .putExtra("PATH_IMAGE", "").putExtra("PATH_RESULT", "").putExtra("IMAGE_PATH", "")
                .putExtra("VERSION_ENHANCE", "ENHANCE_BASE").putExtra("VERSION_ANIMATION", "V0")
                .putExtra("BitmapImage", png());
        for (ActivityInfo info : activities) {
            try {
                // asSubclass throws when the class is not an Activity, which counts as a failure.
                Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
                // Each activity gets its own copy of the shared intent, and setup takes it through
                // create, start and resume.
                Robolectric.buildActivity(type, new Intent(intent).setClassName(info.packageName, info.name))
                        .setup();
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4x4 PNG serves as the picture bytes for the BitmapImage extra.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
