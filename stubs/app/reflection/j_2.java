// Stand-in for a Facebook SDK internal (an app-events feature manager, the in-app purchase
// auto-logging one by the reflection helper beside it) named app.reflection.j_2: when its feature is
// on, the caller sets b and calls a() to start it. Facebook app events are not sent from here, so
// a() only notes the start.
package app.reflection;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

public final class j_2 {
    public static final j_2 a = new j_2();

    /** Set when the feature is on. */
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private j_2() {
    }

    public static void a() {
        Log.d("j_2", "purchase auto-logging started");
    }
}
