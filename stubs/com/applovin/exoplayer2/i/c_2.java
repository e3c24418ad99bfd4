// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.i.c_2: a
// decoder of subtitle cues. a(decoder, buffer) gives a read output buffer back to the decoder, so
// it can fill it again.
package com.applovin.exoplayer2.i;

import java.util.ArrayDeque;

public final class c_2 {
    private final ArrayDeque<k_2> freeOutputBuffers = new ArrayDeque<>();

    public static void a(c_2 decoder, k_2 buffer) {
        synchronized (decoder.freeOutputBuffers) {
            decoder.freeOutputBuffers.add(buffer);
        }
    }
}
