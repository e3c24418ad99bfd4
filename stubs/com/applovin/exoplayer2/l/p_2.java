// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.l.p_2: the
// player's set of listeners. a_2 is an event handed to one listener (invoke); b_2 is the step run
// for one listener after a round of events, with the flags of the events sent.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }

    public interface b_2 {
        void invoke(Object listener, m_2 flags);
    }
}
