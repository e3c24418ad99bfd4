// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.e.l_2: a
// factory of media extractors. f() is the empty factory's list: no extractors.
package com.applovin.exoplayer2.e;

public interface l_2 {
    h_2[] createExtractors();

    static h_2[] f() {
        return new h_2[0];
    }
}
