/*
 * One object serves several callback interfaces, reading its two untyped fields according to which
 * method is called. b passes a provider to two chained handlers, and execute calls L on the first
 * field's c with the second field. invoke picks one of two exoplayer helpers by variant, and
 * onPaidEvent reports app-open ad revenue to AdTracker.
 */
package app.ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.tracking.AdTracker;

public final class ForwardingCallback implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, g5.b_2.a_2, r8.a_2.a_3 {

    public final int variant;

    public final Object first;

    public final Object second;

    public ForwardingCallback(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    // Hands the provider to both chained handlers in order.
    @Override
    public final void b(r8.b_2 provider) {
        r8.a_2.a_3 firstHandler = (r8.a_2.a_3) this.first;
        r8.a_2.a_3 secondHandler = (r8.a_2.a_3) this.second;
        firstHandler.b(provider);
        secondHandler.b(provider);
    }

    @Override
    public final Object execute() {
        // The casts require first to be an e5.i_2 and second a y4.q_2; the result of L is returned
        // as is.
        return ((e5.i_2) this.first).c.L((y4.q_2) this.second);
    }

    @Override
    public final void invoke(Object obj) {
        // Variant 1 passes a String as the second argument to E; every other value, including 0,
        // goes to v with an exoplayer m.o_2.
        switch (this.variant) {
            case 1:
                com.applovin.exoplayer2.a.a_2.E((com.applovin.exoplayer2.a.b_2.a_2) this.first, (String) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.m.o_2) this.second, (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        AppOpenLoadCallback loadCallback = (AppOpenLoadCallback) this.first;
        AppOpenAd appOpenAd = (AppOpenAd) this.second;
        // The application context of the load callback's manager m is used, so the tracker never
        // holds an Activity; 5 is passed as the last argument.
        AdTracker.trackAdRevenue(loadCallback.manager.m.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
    }
}
