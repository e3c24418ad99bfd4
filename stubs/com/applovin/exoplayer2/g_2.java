// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.g_2: a value
// the player can save to a Bundle; a_2 is the creator that restores one from such a Bundle.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
