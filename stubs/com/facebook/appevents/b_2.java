// Stand-in for a Facebook SDK internal (the event-rules updater) named com.facebook.appevents.b_2:
// g is the update task run off the UI thread once the feature is on. Rules come from Facebook's
// servers, which the stand-in never calls, so there are no rules to load.
package com.facebook.appevents;

public final class b_2 {

    public static final Runnable g = () -> {
    };

    private b_2() {
    }
}
