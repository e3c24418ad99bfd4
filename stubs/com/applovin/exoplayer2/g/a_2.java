// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.g.a_2: the
// metadata read from a stream. The app's code only passes it on, so it has no members.
package com.applovin.exoplayer2.g;

public final class a_2 {
}
