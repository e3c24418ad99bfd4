/*
 * Bundles several unrelated callbacks into one class that implements many listener interfaces,
 * each method casting the two stored constructor arguments to what it needs. The paid-event
 * handler reports app-open ad revenue with the ad's unit id and mediation adapter name. apply()
 * either filters a stored impression list against a set of removed ids and writes the result back,
 * or increments a per-event counter and returns an updated store. execute() reports each map entry
 * to a sender, and invoke() forwards to a player listener helper.
 */
package app.ads;

import com.zenrarix.Intro.view.AibiActivity;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.tracking.AdTracker;
import m8.v0_2;
import m8.w0_2;

public final class ImpressionHandler implements OnPaidEventListener, AibiActivity.ActivityCallback, com.applovin.exoplayer2.l.p_2.a_2, g5.b_2.a_2, pf.c_2 {

    // Selects which of the bundled callbacks this instance performs.
    public final int type;

    public final Object first;

    public final Object second;

    /** first and second as a retry button reads them: the upload listener and the version that failed. */
    public final Object payload;
    /**
     * Alias of second, set in the constructor along with payload; neither alias changes after
     * construction.
     */
    public final Object extra;

    /**
     * Every callback reads the same two arguments, so callers must pass the types expected by the
     * method the receiving framework will invoke.
     */
    public ImpressionHandler(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.payload = first;
        this.extra = second;
    }

    @Override
    public final Object execute() {
        // For each entry, passes the entry's integer value, the INVALID_PAYLOD code and the
        // entry's key to the sender's field. An empty map makes no calls, and the method always
        // returns null.
        e5.i_2 payloadSender = (e5.i_2) this.first;
        Map map = (Map) this.second;
        Objects.requireNonNull(payloadSender);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            payloadSender.i.h(((Integer) entry.getValue()).intValue(), b5.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    @Override
    public final void invoke(Object listener) {
        com.applovin.exoplayer2.a.a_2.j0((com.applovin.exoplayer2.a.b_2.a_2) this.first, (com.applovin.exoplayer2.c.e_2) this.second, (com.applovin.exoplayer2.a.b_2) listener);
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 4:
                // Keeps every impression whose id is not in removedIds and rebuilds the list in
                // its original order. For example, with ids [a, b, c] and removedIds {b}, the
                // result is [a, c]. The cleared list is then written to the store and chained to a
                // follow-up.
                m8.c0_2 impressionStore = (m8.c0_2) this.first;
                HashSet removedIds = (HashSet) this.second;
                aa.b_2 impressionList = (aa.b_2) value;
                Objects.requireNonNull(impressionStore);
                m3.a_2.e("Existing impressions: " + impressionList.toString());
                ma.w_2.a_2 builder = aa.b_2.O();
                for (aa.a_2 impressionItem : impressionList.M()) {
                    if (!removedIds.contains(impressionItem.N())) {
                        builder.s();
                        aa.b_2.L((aa.b_2) builder.d_3, impressionItem);
                    }
                }
                aa.b_2 clearedList = (aa.b_2) builder.q();
                m3.a_2.e(new StringBuilder("New cleared impression list: ").append(clearedList.toString()).toString());
                return impressionStore.a.b(clearedList).c(new m8.a0_2(impressionStore, clearedList));
            default:
                // Builds a copy of the counter state, increments its count (4 becomes 5) and
                // stores the new counter under the event source's key in a copy of the store. The
                // returned store therefore replaces any earlier entry for that key.
                w0_2 counterStore = (w0_2) this.first;
                q8.n_2 eventSource = (q8.n_2) this.second;
                v0_2 counterState = (v0_2) value;
                ma.w_2.a_2 counterBuilder = v0_2.S(counterState);
                counterBuilder.s();
                v0_2.M((v0_2) counterBuilder.d_3);
                long count = counterState.Q() + 1L;
                counterBuilder.s();
                v0_2.L((v0_2) counterBuilder.d_3, count);
                v0_2 updatedCounter = (v0_2) counterBuilder.q();
                ma.w_2.a_2 storeBuilder = w0_2.O(counterStore);
                String key = eventSource.b();
                // A null key fails here, before the store builder is changed.
                Objects.requireNonNull(key);
                storeBuilder.s();
                ((ma.k0_2) w0_2.L((w0_2) storeBuilder.d_3)).put(key, updatedCounter);
                return (w0_2) storeBuilder.q();
        }
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // first must be the load callback whose manager holds the application, and second the
        // app-open ad that fired the event.
        AppOpenLoadCallback appOpenLoadCallback = (AppOpenLoadCallback) this.first;
        AppOpenAd appOpenAd = (AppOpenAd) this.second;
        AdTracker.trackAdRevenue(appOpenLoadCallback.manager.application.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
    }
}
