// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.b.g_2: the
// audio renderer's event listener. a_2 is its event dispatcher; each static helper hands one event
// of the dispatcher to its listener. The stand-in player plays no audio and the app registers no
// listener, so there is nothing to hand over and the helpers return at once.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.v_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.c.h_2;

public interface g_2 {
    final class a_2 {
        public static void b(a_2 dispatcher, e_2 counters) {
        }

        public static void f(a_2 dispatcher, v_2 format, h_2 evaluation) {
        }

        public static void g(a_2 dispatcher, String decoderName) {
        }

        public static void j(a_2 dispatcher, Exception error) {
        }
    }
}
