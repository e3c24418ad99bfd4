// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.h.s_2: the
// extractor of a progressive media stream, holding the media extractors it can try. a_2 is its
// factory.
package com.applovin.exoplayer2.h;

import com.applovin.exoplayer2.e.h_2;

public final class s_2 {
    private final h_2[] extractors;

    public s_2(h_2[] extractors) {
        this.extractors = extractors;
    }

    public interface a_2 {
        s_2 createProgressiveMediaExtractor();
    }
}
