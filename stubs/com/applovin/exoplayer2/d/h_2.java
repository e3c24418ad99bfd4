// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.d.h_2: the
// DRM session manager. a_2 is a reference to a session that is given back with release(); b() is
// the release of the empty reference, which holds no session, so it has nothing to give back.
package com.applovin.exoplayer2.d;

public interface h_2 {
    interface a_2 {
        void release();

        static void b() {
        }
    }
}
