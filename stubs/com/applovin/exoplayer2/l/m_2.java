// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.l.m_2: a set
// of event flags. The app's code only passes it on, so it has no members.
package com.applovin.exoplayer2.l;

public final class m_2 {
}
