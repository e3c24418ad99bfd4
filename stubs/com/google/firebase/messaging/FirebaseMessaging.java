// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (com.google.firebase.messaging): no
// server; the token is the one the store o makes once per install and keeps.
package com.google.firebase.messaging;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import firebase.FirebaseProvider;
import tokens.TokenSource;

public class FirebaseMessaging {

    /** The token store of this install; set when the first instance is made. */
    public static a_2 o;

    private static FirebaseMessaging instance;

    /** A separate token source: there is none here, so the token comes from a() on h. */
    public final TokenSource b = null;

    /** Runs the token work off the caller's thread. */
    public final Executor h = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseMessaging(Context context) {
        o = new a_2(context.getApplicationContext());
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseProvider app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app.getApplicationContext());
        }
        return instance;
    }

    /** The install's token, made on first use (blocking: call it on h). */
    public String a() throws IOException {
        return o.token();
    }
}
