// Stand-in for AdMob's ResponseInfo (com.google.android.gms.ads): which adapter served an ad; here always AdMob itself (no mediation).
package com.google.android.gms.ads;

public final class ResponseInfo {
    public String getMediationAdapterClassName() {
        return "com.google.ads.mediation.admob.AdMobAdapter";
    }
}
