// Stand-in for a Facebook SDK internal (persisted app events) named com.facebook.appevents.r_2:
// the stored events (c), grouped by access token and app id.
package com.facebook.appevents;

import java.util.HashMap;
import java.util.List;

public final class r_2 {

    public final HashMap<AccessTokenAppIdPair, List<d>> c = new HashMap<>();
}
