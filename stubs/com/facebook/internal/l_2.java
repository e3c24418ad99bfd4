// Stand-in for a Facebook SDK internal (crash-shield feature manager) named
// com.facebook.internal.l_2: c(feature) tells whether an SDK feature is on, a(feature, callback)
// hands that answer to the callback. Feature switches come from Facebook's gatekeeper server,
// which the stand-in never calls, so every feature reads as off.
package com.facebook.internal;

public final class l_2 {

    public static final l_2 a = new l_2();

    private l_2() {
    }

    public enum b_2 {
        CrashShield, CrashReport, ErrorReport, AnrReport, ThreadCheck
    }

    public interface a_2 {
        void e(boolean enabled);
    }

    public static boolean c(b_2 feature) {
        return false;
    }

    public static void a(b_2 feature, a_2 callback) {
        callback.e(c(feature));
    }
}
