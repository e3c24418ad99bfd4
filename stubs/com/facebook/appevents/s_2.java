// Stand-in for a Facebook SDK internal (one session's event state) named
// com.facebook.appevents.s_2: the events gathered for one key (c), with the device's attribution
// identifiers and anonymous id they are sent with.
package com.facebook.appevents;

import com.facebook.internal.a_2;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {

    public final List<d> c = new ArrayList<>();
    private final a_2 identifiers;
    private final String anonymousAppDeviceId;

    public s_2(a_2 identifiers, String anonymousAppDeviceId) {
        this.identifiers = identifiers;
        this.anonymousAppDeviceId = anonymousAppDeviceId;
    }

    /** Adds one event; callers read c's size while holding this object's lock. */
    public final synchronized void a(d event) {
        c.add(event);
    }
}
