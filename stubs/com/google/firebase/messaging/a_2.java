// Stand-in for Firebase Cloud Messaging's token store (com.google.firebase.messaging): holds this
// install's registration token, made once and kept in the app's preferences.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public final class a_2 {

    private final SharedPreferences prefs;

    a_2(Context context) {
        prefs = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    /**
     * The install's token: an instance id and a random secret, made on first use and stored, so
     * the same value comes back until the app's data is cleared.
     */
    synchronized String token() {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = random(16) + ":" + random(96);
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }

    private static String random(int bytes) {
        byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
