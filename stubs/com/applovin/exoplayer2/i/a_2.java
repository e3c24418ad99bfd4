// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.i.a_2: a
// value the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class a_2 implements g_2 {
    private final Bundle values;

    private a_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static com.applovin.exoplayer2.i.a_2 b(Bundle bundle) {
        return new com.applovin.exoplayer2.i.a_2(bundle);
    }
}
