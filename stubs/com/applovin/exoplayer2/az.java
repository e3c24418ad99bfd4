// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.az: a value
// the player saves to a Bundle; c(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class az implements g_2 {
    private final Bundle values;

    private az(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static az c(Bundle bundle) {
        return new az(bundle);
    }
}
