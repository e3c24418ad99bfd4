// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.p_2: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class p_2 implements g_2 {
    private final Bundle values;

    private p_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static p_2 b(Bundle bundle) {
        return new p_2(bundle);
    }
}
