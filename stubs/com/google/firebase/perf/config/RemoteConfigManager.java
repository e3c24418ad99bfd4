// Stand-in for Firebase Performance's RemoteConfigManager (com.google.firebase.perf.config): keeps
// when Performance last had its Remote Config values; the fetch callbacks update it.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {

    /** When the values were last fetched and activated, in ms; 0 when never, or the last fetch failed. */
    long lastFetchTimeMs;

    /** The fetch succeeded: the fetched values are the current ones from now. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.lastFetchTimeMs = System.currentTimeMillis();
    }

    /** The fetch failed: no fetch time is kept, so the next request fetches again. */
    public static void b(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Remote Config fetch for Performance failed: " + e);
        manager.lastFetchTimeMs = 0;
    }
}
