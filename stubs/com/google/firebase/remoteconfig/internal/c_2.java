// Stand-in for a Firebase Remote Config internal (its ConfigMetadataClient) named
// com.google.firebase.remoteconfig.internal.c_2: the fetch metadata kept in preferences (a), such
// as last_fetch_status and last_fetch_time_in_millis; writers hold b.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

public final class c_2 {

    public final SharedPreferences a;
    public final Object b = new Object();

    public c_2(SharedPreferences preferences) {
        a = preferences;
    }
}
