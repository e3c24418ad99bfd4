// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.am: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class am implements g_2 {
    private final Bundle values;

    private am(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static am b(Bundle bundle) {
        return new am(bundle);
    }
}
