// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.m.o_2: a
// value the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2.m;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class o_2 implements g_2 {
    private final Bundle values;

    private o_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static o_2 b(Bundle bundle) {
        return new o_2(bundle);
    }
}
