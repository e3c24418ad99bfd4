// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.x_2: a value
// the player saves to a Bundle; c(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class x_2 implements g_2 {
    private final Bundle values;

    private x_2(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static x_2 c(Bundle bundle) {
        return new x_2(bundle);
    }
}
