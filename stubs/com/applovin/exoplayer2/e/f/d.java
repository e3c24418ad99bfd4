// Stand-in for an ExoPlayer internal in AppLovin's SDK, named com.applovin.exoplayer2.e.f.d: a
// media extractor that reads ID3 tags. e() is its factory, giving a list that holds one new
// extractor; f(...) is its ID3 frame predicate: it takes a frame whose id is well formed, made of
// capital letters and digits (three characters for ID3 version 2, four for later versions).
package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.h_2;

public final class d implements h_2 {
    public static h_2[] e() {
        return new h_2[] {new d()};
    }

    public static boolean f(int majorVersion, int id0, int id1, int id2, int id3) {
        return isIdChar(id0) && isIdChar(id1) && isIdChar(id2) && (majorVersion == 2 || isIdChar(id3));
    }

    private static boolean isIdChar(int c) {
        return (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
    }
}
