// Stand-in for a Facebook SDK internal (app-settings manager) named com.facebook.internal.p_2:
// f(appId, force) gives an app's settings, c() hands them to the callbacks queued on e. Settings
// come from Facebook's servers, which the stand-in never calls, so every app gets the defaults,
// with all server-side switches off.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

import graph.auth.ExecutorHolder;

public final class p_2 {

    public static final p_2 a_5 = new p_2();

    /** Callbacks waiting for the app's settings; c() takes them off. */
    public static final ConcurrentLinkedQueue<a_2> e = new ConcurrentLinkedQueue<>();

    private static final n_2 DEFAULTS = new n_2(false, false);

    private p_2() {
    }

    public interface a_2 {
        void a(n_2 settings);
    }

    /** The settings of applicationId; null when there is no app id. */
    public static n_2 f(String applicationId, boolean forceRequery) {
        return applicationId == null ? null : DEFAULTS;
    }

    /** Gives every queued callback the settings of this app (null without an app id). */
    public static void c() {
        n_2 settings = f(ExecutorHolder.appId(), false);
        a_2 callback;
        while ((callback = e.poll()) != null) {
            callback.a(settings);
        }
    }
}
