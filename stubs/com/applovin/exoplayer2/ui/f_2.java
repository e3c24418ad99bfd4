// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.ui.f_2: the
// player's on-screen control view. u(view) is its deferred refresh, run from a posted Runnable. The
// stand-in shows no controls, so there is nothing to refresh.
package com.applovin.exoplayer2.ui;

public final class f_2 {
    public static void u(f_2 view) {
    }
}
