// Stand-in for a Facebook SDK internal (one app event) named com.facebook.appevents.d: the event
// as JSON (c), whether it was logged implicitly by the SDK (d_3), and a checksum check (b()).
package com.facebook.appevents;

import com.facebook.internal.d0_2;

import org.json.JSONObject;

public final class d {

    public final JSONObject c;
    public final boolean d_3;
    private final String checksum;

    public d(JSONObject json, boolean implicit) {
        this.c = json;
        this.d_3 = implicit;
        this.checksum = d0_2.x("MD5", json.toString());
    }

    /** True while the event's JSON still matches the checksum taken when it was made. */
    public final boolean b() {
        return checksum != null && checksum.equals(d0_2.x("MD5", c.toString()));
    }
}
