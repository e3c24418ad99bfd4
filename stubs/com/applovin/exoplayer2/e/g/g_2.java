// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.e.g.g_2: a
// media extractor; g() is its factory, giving a list that holds one new extractor of this kind.
package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

public final class g_2 implements h_2 {
    public static h_2[] g() {
        return new h_2[] {new g_2()};
    }
}
