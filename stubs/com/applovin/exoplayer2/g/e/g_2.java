// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.g.e.g_2: the
// ID3 tag decoder. a_2 is its frame predicate, which picks the frames to decode from the tag's
// major version and the frame id's four characters; c(...) is the decoder's own predicate, which
// decodes every frame.
package com.applovin.exoplayer2.g.e;

public final class g_2 {
    public interface a_2 {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    public static boolean c(int majorVersion, int id0, int id1, int id2, int id3) {
        return true;
    }
}
