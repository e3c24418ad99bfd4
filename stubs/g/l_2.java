// Stand-in for an ad-control SDK internal (its ad loader and shower, as the app's folded-in copy
// names it): g.l_2, one per process (c()). No ad network is reached: a banner has nothing to load
// here, and a rewarded ad "shows" at once, calling the callback as a real one does once it is
// watched: reward earned (j), next action (i), closed (a).
package g;

import android.app.Activity;

public final class l_2 {
    private static final l_2 INSTANCE = new l_2();

    private l_2() {
    }

    public static l_2 c() {
        return INSTANCE;
    }

    /** Loads the banner of the activity's banner slot; there is no banner network here. */
    public void f(Activity activity, s_2 callback) {
    }

    /** Shows the rewarded ad: the callback hears reward earned, next action, then closed. */
    public void b(Activity activity, Object rewardAd, s_2 callback) {
        callback.j(new h.e_2());
        callback.i();
        callback.a();
    }
}
