// Stand-in for Firebase In-App Messaging lambdas (as the app's code names them): m8.i0_2
// logs a failed read: d of the impressions store, e of the rate limits.
package m8;

import android.util.Log;
import io.reactivex.rxjava3.functions.Consumer;

public final class i0_2 implements Consumer<Throwable> {
    public static final i0_2 d = new i0_2("Impressions store read fail: ");
    public static final i0_2 e = new i0_2("Rate limit store read fail: ");

    private final String what;

    private i0_2(String what) {
        this.what = what;
    }

    @Override
    public void accept(Throwable error) {
        Log.w("FIAM.Headless", what + error.getMessage());
    }
}
