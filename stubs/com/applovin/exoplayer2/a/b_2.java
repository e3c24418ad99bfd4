// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.a.b_2: the
// player's analytics listener. No code of the app listens, so it declares no callbacks. a_2 is the
// moment an analytics event belongs to; the app's code only passes it on.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }
}
