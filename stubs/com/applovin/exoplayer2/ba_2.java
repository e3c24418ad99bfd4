// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.ba_2: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy), and
// the nested c_2 is a second such value with its own b(Bundle).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ba_2 implements g_2 {
    private final Bundle values;

    private ba_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static ba_2 b(Bundle bundle) {
        return new ba_2(bundle);
    }

    public static final class c_2 implements g_2 {
        private final Bundle values;

        private c_2(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static c_2 b(Bundle bundle) {
            return new c_2(bundle);
        }
    }
}
