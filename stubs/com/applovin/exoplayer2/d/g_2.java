// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.d.g_2: the
// listener for DRM session events. a_2 is its event dispatcher: a(), b() and c() raise its key
// events, and each static helper hands one event to one listener. The stand-in player opens no DRM
// session and the app registers no listener, so every one of them returns at once.
package com.applovin.exoplayer2.d;

public interface g_2 {
    final class a_2 {
        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

        public static void a(a_2 dispatcher, g_2 listener, Exception error) {
        }

        public static void d(a_2 dispatcher, g_2 listener) {
        }

        public static void e(a_2 dispatcher, g_2 listener) {
        }
    }
}
