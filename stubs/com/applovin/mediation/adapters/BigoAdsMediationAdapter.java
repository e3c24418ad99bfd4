// Stand-in for AppLovin MAX's Bigo Ads adapter (com.applovin.mediation.adapters): initialization finishes once (on completion or timeout, whichever first); rewarded loads succeed at once.
package com.applovin.mediation.adapters;

import android.util.Log;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class BigoAdsMediationAdapter implements MaxAdapter {
    private static final String TAG = "BigoAdsMediationAdapter";

    /** Runs onDone unless the initialization was already finished. */
    public static void a(AtomicBoolean finished, Runnable onDone) {
        if (finished.compareAndSet(false, true)) {
            onDone.run();
        }
    }

    /** The SDK reported its initialization: finish it once. */
    public static void b(AtomicBoolean finished, Runnable onDone, MaxAdapter.InitializationStatus status, String message) {
        Log.d(TAG, "initialization " + status + (message != null ? ": " + message : ""));
        a(finished, onDone);
    }

    /** Loads the rewarded ad of a placement: it is there at once. */
    public static void c(BigoAdsMediationAdapter adapter, String placementId, MaxRewardedAdapterListener listener) {
        Log.d(TAG, "rewarded ad loaded for placement " + placementId);
        listener.onRewardedAdLoaded();
    }
}
