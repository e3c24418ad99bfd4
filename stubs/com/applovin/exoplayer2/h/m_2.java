// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.h.m_2: the
// data of one media load. The app's code only passes it on, so it has no members.
package com.applovin.exoplayer2.h;

public final class m_2 {
}
