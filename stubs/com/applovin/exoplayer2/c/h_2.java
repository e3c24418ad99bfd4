// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.c.h_2: the
// result of checking whether a decoder can be reused for a new format. The app's code only passes
// it on, so it has no members.
package com.applovin.exoplayer2.c;

public final class h_2 {
}
