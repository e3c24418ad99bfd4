// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.ak: a value
// the player saves to a Bundle; the constructor restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ak implements g_2 {
    private final Bundle values;

    public ak(Bundle bundle) {
        values = new Bundle(bundle);
    }
}
