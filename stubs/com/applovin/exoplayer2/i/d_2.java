// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.i.d_2: a
// subtitle decoder. a(buffer) takes back an output buffer that has been read, so the decoder can
// fill it again.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public class d_2 {
    private final ArrayDeque<k_2> freeOutputBuffers = new ArrayDeque<>();

    public final void a(k_2 buffer) {
        synchronized (freeOutputBuffers) {
            freeOutputBuffers.add(buffer);
        }
    }
}
