// Stand-in for a Facebook SDK internal named com.facebook.appevents.h_2: the app-event sender,
// used by the app only as the crash-shield key of its send step.
package com.facebook.appevents;

public final class h_2 {

    private h_2() {
    }
}
