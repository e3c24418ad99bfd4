// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.v_2: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class v_2 implements g_2 {
    private final Bundle values;

    private v_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static v_2 b(Bundle bundle) {
        return new v_2(bundle);
    }
}
