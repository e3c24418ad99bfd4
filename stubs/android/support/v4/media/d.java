// Stand-in for R8-outlined helpers (put under android.support.v4.media by the shrinker): d.
// n(intent, key, value, flag, flag2) puts the boolean extra and adds both flags; d is a completion
// listener that does nothing.
package android.support.v4.media;

import android.content.Intent;
import com.google.android.gms.tasks.OnCompleteListener;

public final class d {
    public static final OnCompleteListener<Void> d = task -> {
    };

    private d() {
    }

    public static void n(Intent intent, String key, boolean value, int flag, int flag2) {
        intent.putExtra(key, value);
        intent.addFlags(flag);
        intent.addFlags(flag2);
    }
}
