// Stand-in for the app's analytics holder, folded into the Facebook SDK's names as
// com.facebook.appevents.i_2: the app-wide FirebaseAnalytics (b), the enhance-API call logger (a)
// and the SDK's event-store hook (e).
package com.facebook.appevents;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class i_2 {

    /** The FirebaseAnalytics the screens share; null until a screen sets it. */
    public static FirebaseAnalytics b;

    public static final i_2 a = new i_2();

    private i_2() {
    }

    /** Logs an enhance-API call that failed after all its tries. Skipped while b is null. */
    public final void c(String version, long sessionId, String url, int tries, String error, long duration) {
        FirebaseAnalytics analytics = b;
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("enhance_version", version);
        bundle.putLong("session_id", sessionId);
        bundle.putString("url", cap(url));
        bundle.putInt("retry_number", tries);
        bundle.putString("message", cap(error));
        bundle.putLong("duration", duration);
        analytics.logEvent("API_FAIL", bundle);
    }

    /** Logs an enhance-API call that succeeded. Skipped while b is null. */
    public final void d(long sessionId, String url, int tries, long duration) {
        FirebaseAnalytics analytics = b;
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("session_id", sessionId);
        bundle.putString("url", cap(url));
        bundle.putInt("retry_number", tries);
        bundle.putLong("duration", duration);
        analytics.logEvent("API_SUCCESS", bundle);
    }

    /** Logs the HTTP status code an enhance-API call answered with. Skipped while b is null. */
    public final void b(int code) {
        FirebaseAnalytics analytics = b;
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        analytics.logEvent("API_RESPONSE_CODE", bundle);
    }

    /**
     * Keeps a session's Facebook app events for a later send. The stand-in rebuilds no Facebook
     * analytics service, so there is nowhere to send them: they are dropped.
     */
    public static void e(a_2 accessTokenAppId, s_2 appEvents) {
    }

    // Analytics strings are capped at 99 characters: the first 96 plus "...", as the app does.
    private static String cap(String value) {
        if (value == null || value.length() <= 99) {
            return value;
        }
        return value.substring(0, 96) + "...";
    }
}
