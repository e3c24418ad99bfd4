// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.an: the
// player. a_2 is its set of available commands, saved to and restored from a Bundle (b(Bundle)
// keeps a copy); b_2 is a player listener, and b() its one callback that the app's code calls.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface an {
    final class a_2 implements g_2 {
        private final Bundle values;

        private a_2(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static an.a_2 b(Bundle bundle) {
            return new an.a_2(bundle);
        }
    }

    interface b_2 {
        void b();
    }
}
