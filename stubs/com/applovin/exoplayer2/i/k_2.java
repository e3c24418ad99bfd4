// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.i.k_2: an
// output buffer of a subtitle decoder. The app's code only passes it on.
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i_2;

public class k_2 extends i_2 {
}
