// Stand-in for a Facebook SDK internal named com.facebook.appevents.l_2: the app-events
// manager's callback for fetched app settings (queued on com.facebook.internal.p_2.e).
package com.facebook.appevents;

import com.facebook.internal.n_2;
import com.facebook.internal.p_2;

public final class l_2 implements p_2.a_2 {

    /**
     * The app-event features this would switch on are all off in the stand-in (no gatekeeper
     * values are fetched, see com.facebook.internal.l_2), so there is nothing to start.
     */
    @Override
    public final void a(n_2 settings) {
    }
}
