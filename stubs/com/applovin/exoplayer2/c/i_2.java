// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.c.i_2: an
// output buffer of a decoder. a_2 is the buffer's owner, which takes the buffer back with
// releaseOutputBuffer once it has been read.
package com.applovin.exoplayer2.c;

public class i_2 {
    public interface a_2 {
        void releaseOutputBuffer(i_2 buffer);
    }
}
