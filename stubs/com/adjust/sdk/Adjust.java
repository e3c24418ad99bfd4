// Stand-in for Adjust's Adjust (com.adjust.sdk): attribution is not rebuilt; onCreate keeps the
// config of a valid setup and tracks nothing, so no listener is ever called.
package com.adjust.sdk;

import android.util.Log;

public class Adjust {

    private static AdjustConfig config;

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (adjustConfig == null || !adjustConfig.isValid()) {
            Log.e("Adjust", "AdjustConfig not initialized correctly");
            return;
        }
        config = adjustConfig;
    }
}
