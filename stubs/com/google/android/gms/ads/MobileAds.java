// Stand-in for AdMob's MobileAds (com.google.android.gms.ads): initialization finishes at once on the main thread, with the SDK itself as the only, ready adapter.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        long start = SystemClock.uptimeMillis();
        StandInFullScreenAd.post(() -> {
            if (listener != null) {
                int latency = (int) (SystemClock.uptimeMillis() - start);
                AdapterStatus status = new AdapterStatus("Ready", latency);
                listener.onInitializationComplete(new InitializationStatus(
                        Collections.singletonMap(MobileAds.class.getName(), status)));
            }
        });
    }
}
