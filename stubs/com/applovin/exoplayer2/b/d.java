// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.b.d: a value
// the player saves to a Bundle; b(Bundle) restores one from such a Bundle (it keeps a copy).
package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class d implements g_2 {
    private final Bundle values;

    private d(Bundle bundle) {
        values = new Bundle(bundle);
    }

    public static d b(Bundle bundle) {
        return new d(bundle);
    }
}
