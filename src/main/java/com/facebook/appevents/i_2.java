package com.facebook.appevents;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics holder: the app-wide FirebaseAnalytics (b) and the enhance-API call logger
 * (INSTANCE). The SDK's event-store step (e) is handed on to the SDK.
 */
public final class i_2 {

    /** The FirebaseAnalytics the screens share; null until a screen sets it. */
    public static FirebaseAnalytics b;

    public static final i_2 INSTANCE = new i_2();

    private i_2() {
    }

    /** Logs an enhance-API call that failed after all its tries. Skipped while b is null. */
    public final void logApiFailure(String version, long sessionId, String url, int tries, String error, long duration) {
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
    public final void logApiSuccess(long sessionId, String url, int tries, long duration) {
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
    public final void logResponseCode(int code) {
        FirebaseAnalytics analytics = b;
        if (analytics == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        analytics.logEvent("API_RESPONSE_CODE", bundle);
    }

    /** The Facebook SDK's step that keeps a session's app events for a later send. */
    public static void e(a_2 accessTokenAppId, s_2 appEvents) {
        AppEventStore.persistEvents(accessTokenAppId, appEvents);
    }

    // Analytics strings are capped at 99 characters: the first 96 plus "...", as the app does.
    private static String cap(String value) {
        if (value == null || value.length() <= 99) {
            return value;
        }
        return value.substring(0, 96) + "...";
    }
}
