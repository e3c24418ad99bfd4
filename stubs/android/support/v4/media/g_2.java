// Stand-in for a Firebase In-App Messaging lambda (put under android.support.v4.media by the
// shrinker): g_2.c logs a failed read of the campaign cache as a warning.
package android.support.v4.media;

import android.util.Log;
import io.reactivex.rxjava3.functions.Consumer;

public final class g_2 implements Consumer<Throwable> {
    public static final g_2 c = new g_2();

    private g_2() {
    }

    @Override
    public void accept(Throwable error) {
        Log.w("FIAM.Headless", "Cache read error: " + error.getMessage());
    }
}
