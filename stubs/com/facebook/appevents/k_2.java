// Stand-in for a Facebook SDK internal (the SDK's own event logger) named
// com.facebook.appevents.k_2: f() logs one SDK event. No Facebook analytics service is rebuilt,
// so the event only goes to the device log.
package com.facebook.appevents;

import android.os.Bundle;
import android.util.Log;

public final class k_2 {

    public final void f(String eventName, Bundle parameters) {
        Log.i("FacebookAppEvents", eventName + " " + parameters);
    }
}
