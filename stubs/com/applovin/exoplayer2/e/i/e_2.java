// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.e.i.e_2: a
// media extractor; b() is its factory, giving a list that holds one new extractor of this kind.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class e_2 implements h_2 {
    public static h_2[] b() {
        return new h_2[] {new e_2()};
    }
}
