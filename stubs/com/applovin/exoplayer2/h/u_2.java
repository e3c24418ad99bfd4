// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.h.u_2: a
// progressive media source. Its factory a_2 has b(factory), which makes the source's progressive
// media extractor from the extractors the given extractor factory creates.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.l_2;

public final class u_2 {
    public static final class a_2 {
        public static s_2 b(l_2 extractorsFactory) {
            return new s_2(extractorsFactory.createExtractors());
        }
    }
}
