// Stand-in for a Facebook SDK internal (the user-data store) named com.facebook.appevents.t_2:
// the preferences the user data is written to (b), loaded once (a.b()), with the loaded flag (c).
package com.facebook.appevents;

import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

import graph.auth.ExecutorHolder;

public final class t_2 {

    public static final t_2 a = new t_2();
    public static final AtomicBoolean c = new AtomicBoolean(false);
    public static SharedPreferences b;

    private t_2() {
    }

    /** Loads the preferences once; later calls find c set and do nothing. */
    public final synchronized void b() {
        if (c.get()) {
            return;
        }
        b = ExecutorHolder.getApplicationContext().getSharedPreferences("com.facebook.sdk.userData", 0);
        c.set(true);
    }
}
