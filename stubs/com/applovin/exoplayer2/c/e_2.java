// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.c.e_2: the
// decoder counters of a renderer. The app's code only passes it on, so it has no members.
package com.applovin.exoplayer2.c;

public final class e_2 {
}
