// Stand-in for the Facebook SDK's InstrumentUtility (com.facebook.internal.instrument), as the app
// names it: saves a crash or error report as a file named after it in the app's cache folder
// (instrument/), to be sent later.
package reports;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ReportStore {

    private ReportStore() {
    }

    /** Writes content to the report file name; a report that can't be written is lost. */
    public static void save(String name, String content) {
        if (name == null || content == null) {
            return;
        }
        Application application = currentApplication();
        if (application == null) {
            return;
        }
        File dir = new File(application.getCacheDir(), "instrument");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // Lost: the real SDK ignores a report it can't write too.
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
