// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.j.c_2: the
// track selector. c_3 (its parameters) and e_2 (a selection override) are values saved to a Bundle;
// d(Bundle) and b(Bundle) restore one from such a Bundle (each keeps a copy).
package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class c_2 {
    public static final class c_3 implements g_2 {
        private final Bundle values;

        private c_3(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static c_3 d(Bundle bundle) {
            return new c_3(bundle);
        }
    }

    public static final class e_2 implements g_2 {
        private final Bundle values;

        private e_2(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static e_2 b(Bundle bundle) {
            return new e_2(bundle);
        }
    }
}
