// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.h.a.a_2: the
// ad playback state of a media item, saved to a Bundle; b(Bundle) restores one from such a Bundle
// (it keeps a copy). a_3 is one ad group of it, saved and restored the same way.
package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    private final Bundle values;

    private a_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.h.a.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a_2(bundle);
    }

    public static final class a_3 implements g_2 {
        private final Bundle values;

        private a_3(Bundle bundle) {
            values = new Bundle(bundle);
        }

        public static a_3 b(Bundle bundle) {
            return new a_3(bundle);
        }
    }
}
