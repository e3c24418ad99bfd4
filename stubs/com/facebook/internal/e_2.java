// Stand-in for the app's free-use counter, folded into the Facebook SDK's names as
// com.facebook.internal.e_2 (instance d_3): v(style) counts one use of an enhance style; k()/j()
// and g()/f() are the paint1 (ENHANCE_ART_V4) and art1 (ENHANCE_ART_V1) free uses used/total.
// The counts are kept in the app's "data" preferences under the API_*_FREE_NUMBER_USED keys that
// the quota checks read; the totals are read from the same file with the callers' defaults.
package com.facebook.internal;

import android.content.SharedPreferences;

import enhance.EnhanceVersion;
import graph.auth.ExecutorHolder;

public final class e_2 {

    public static final e_2 d_3 = new e_2();

    private e_2() {
    }

    /** Counts one use of style. ENHANCE_BASE is free and has no counter. */
    public final synchronized void v(EnhanceVersion style) {
        String key = usedKey(style);
        if (key == null) {
            return;
        }
        SharedPreferences prefs = prefs();
        prefs.edit().putLong(key, read(prefs, key, 0L) + 1).apply();
    }

    /** paint1 (ENHANCE_ART_V4) free uses used. */
    public final long k() {
        return read(prefs(), "API_ART_4_FREE_NUMBER_USED", 0L);
    }

    /** paint1 (ENHANCE_ART_V4) free uses allowed. */
    public final long j() {
        return read(prefs(), "API_ART_4_FREE_NUMBER_TOTAL", 3L);
    }

    /** art1 (ENHANCE_ART_V1) free uses used. */
    public final long g() {
        return read(prefs(), "API_ART_1_FREE_NUMBER_USED", 0L);
    }

    /** art1 (ENHANCE_ART_V1) free uses allowed. */
    public final long f() {
        return read(prefs(), "API_ART_1_FREE_NUMBER_TOTAL", 5L);
    }

    private static String usedKey(EnhanceVersion style) {
        switch (style) {
            case ENHANCE_4K:
                return "API_4K_FREE_NUMBER_USED";
            case ENHANCE_V2:
                return "API_V2_FREE_NUMBER_USED";
            case ENHANCE_V3:
                return "API_V3_FREE_NUMBER_USED";
            case ENHANCE_ART_V1:
                return "API_ART_1_FREE_NUMBER_USED";
            case ENHANCE_ART_V2:
                return "API_ART_2_FREE_NUMBER_USED";
            case ENHANCE_ART_V3:
                return "API_ART_3_FREE_NUMBER_USED";
            case ENHANCE_ART_V4:
                return "API_ART_4_FREE_NUMBER_USED";
            case ENHANCE_ART_V5:
                return "API_ART_5_FREE_NUMBER_USED";
            case ENHANCE_ART_V6:
                return "API_ART_6_FREE_NUMBER_USED";
            case ENHANCE_ART_V7:
                return "API_ART_7_FREE_NUMBER_USED";
            case ENHANCE_ART_V8:
                return "API_ART_8_FREE_NUMBER_USED";
            case ENHANCE_COLOR_V1:
                return "API_COLOR_1_FREE_NUMBER_USED";
            case ENHANCE_ANIM:
                return "ANIMATION_FREE_NUMBER_USED";
            default:
                return null;
        }
    }

    private static SharedPreferences prefs() {
        return ExecutorHolder.getApplicationContext().getSharedPreferences("data", 0);
    }

    // A value stored as int, long or text is read as a long; anything else gives the default.
    private static long read(SharedPreferences prefs, String key, long defaultValue) {
        Object value = prefs.getAll().get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return defaultValue;
    }
}
