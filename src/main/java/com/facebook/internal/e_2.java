// The app's free-use counter (instance d_3): v(style) counts one use of an enhance style; k()/j()
// and g()/f() are the paint1 (ENHANCE_ART_V4) and art1 (ENHANCE_ART_V1) free uses used/total.
// It hands on to AdsState, which keeps the counts in the app's "data" store under the
// API_*_FREE_NUMBER_USED keys that the quota checks read.
package com.facebook.internal;

import app.ads.AdsState;
import enhance.EnhanceVersion;

public final class e_2 {

    public static final e_2 d_3 = new e_2();

    private e_2() {
    }

    /** Counts one use of style. ENHANCE_BASE is free and has no counter. */
    public final synchronized void v(EnhanceVersion style) {
        AdsState.countUse(style);
    }

    /** paint1 (ENHANCE_ART_V4) free uses used. */
    public final long k() {
        return AdsState.getUsageCount(EnhanceVersion.ENHANCE_ART_V4);
    }

    /** paint1 (ENHANCE_ART_V4) free uses allowed. */
    public final long j() {
        return AdsState.getLimitTime(EnhanceVersion.ENHANCE_ART_V4);
    }

    /** art1 (ENHANCE_ART_V1) free uses used. */
    public final long g() {
        return AdsState.getUsageCount(EnhanceVersion.ENHANCE_ART_V1);
    }

    /** art1 (ENHANCE_ART_V1) free uses allowed. */
    public final long f() {
        return AdsState.getLimitTime(EnhanceVersion.ENHANCE_ART_V1);
    }
}
