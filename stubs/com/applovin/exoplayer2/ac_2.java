// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.ac_2: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ac_2 implements g_2 {
    private final Bundle values;

    private ac_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static ac_2 b(Bundle bundle) {
        return new ac_2(bundle);
    }
}
