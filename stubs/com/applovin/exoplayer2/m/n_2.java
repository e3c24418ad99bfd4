// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.m.n_2: the
// video renderer's event listener. a_2 is its event dispatcher; each static helper hands one event
// of the dispatcher to its listener. The stand-in player renders no video and the app registers no
// listener, so there is nothing to hand over and the helpers return at once.
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.c.e_2;

public interface n_2 {
    final class a_2 {
        public static void d(a_2 dispatcher, e_2 counters) {
        }

        public static void e(a_2 dispatcher, e_2 counters) {
        }

        public static void h(a_2 dispatcher, o_2 videoSize) {
        }
    }
}
