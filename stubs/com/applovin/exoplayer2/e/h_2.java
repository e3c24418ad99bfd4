// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.e.h_2: a
// media extractor (reads the samples of one container format). The app's code only makes and passes
// lists of them, so it declares nothing.
package com.applovin.exoplayer2.e;

public interface h_2 {
}
