// Stand-in for a Facebook SDK internal (its InstrumentUtility, as the app's code names it):
// u3.g_2.b() is the folder saved crash-shield reports go in (instrument under the app's cache
// folder, made if missing), or null before the SDK knows the app.
package u3;

import android.content.Context;
import java.io.File;

public final class g_2 {
    private g_2() {
    }

    public static File b() {
        Context context = graph.auth.ExecutorHolder.getApplicationContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "instrument");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }
}
