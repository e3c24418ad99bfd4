// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.aj: a value
// the player saves to a Bundle; c(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class aj implements g_2 {
    private final Bundle values;

    private aj(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static aj c(Bundle bundle) {
        return new aj(bundle);
    }
}
