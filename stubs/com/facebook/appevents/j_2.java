// Stand-in for a Facebook SDK internal (the app-events logger) named com.facebook.appevents.j_2:
// a.a(context) gives this install's anonymous device id, made once and kept in preferences.
package com.facebook.appevents;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class j_2 {

    public static final Companion a = new Companion();

    private j_2() {
    }

    public static final class Companion {

        private Companion() {
        }

        public final synchronized String a(Context context) {
            SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
            String id = prefs.getString("anonymousAppDeviceGUID", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("anonymousAppDeviceGUID", id).apply();
            }
            return id;
        }
    }
}
