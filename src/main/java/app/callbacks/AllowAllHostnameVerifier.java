/*
 * Logs each hostname at error level under a fixed tag, then returns the verdict of the platform's
 * default HttpsURLConnection hostname verifier for that hostname and session.
 */
package app.callbacks;

import android.util.Log;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AllowAllHostnameVerifier implements HostnameVerifier {
    private static final String TAG = "com.zenrarix.Intro.view.main.MainAibiActivity";

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String hostname, SSLSession session) {
        Log.e(TAG, "Trust Host :" + hostname);
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
