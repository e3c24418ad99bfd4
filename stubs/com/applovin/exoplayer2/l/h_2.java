// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.l.h_2: a
// consumer, which takes one value with accept.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
