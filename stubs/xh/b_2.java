// Stand-in for an OkHttp internal as the app's folded-in copy names it (xh.b_2): OkHttp's
// checkDuration, which it hands on to (a timeout as whole milliseconds; OkHttp 4.12 rejects a
// negative or too large one).
package xh;

import java.util.concurrent.TimeUnit;
import okhttp3.internal.Util;

public final class b_2 {
    private b_2() {
    }

    public static int b(long duration, TimeUnit unit) {
        return Util.checkDuration("timeout", duration, unit);
    }
}
