// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.aq: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class aq implements g_2 {
    private final Bundle values;

    private aq(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static aq b(Bundle bundle) {
        return new aq(bundle);
    }
}
