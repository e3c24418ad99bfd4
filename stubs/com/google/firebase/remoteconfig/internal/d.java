// Stand-in for a Firebase Remote Config internal (its ConfigRealtimeHttpClient) named
// com.google.firebase.remoteconfig.internal.d: p is its retry back-off schedule, in minutes.
package com.google.firebase.remoteconfig.internal;

public final class d {

    public static final int[] p = {2, 4, 8, 16, 32, 64, 128, 256};

    private d() {
    }
}
