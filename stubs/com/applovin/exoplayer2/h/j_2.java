// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.h.j_2: the
// details of one media load. The app's code only passes it on, so it has no members.
package com.applovin.exoplayer2.h;

public final class j_2 {
}
