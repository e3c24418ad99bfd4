// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.e.c.b_2: a
// media extractor; e() is its factory, giving a list that holds one new extractor of this kind.
package com.applovin.exoplayer2.e.c;

import com.applovin.exoplayer2.e.h_2;

public final class b_2 implements h_2 {
    public static h_2[] e() {
        return new h_2[] {new b_2()};
    }
}
