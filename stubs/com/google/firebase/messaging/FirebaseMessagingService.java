// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging):
// a started service that hands a delivered message (action com.google.android.c2dm.intent.RECEIVE,
// the message in the extras) to onMessageReceived, and a new token (action
// com.google.firebase.messaging.NEW_TOKEN, extra "token") to onNewToken, one at a time on a
// background thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FirebaseMessagingService extends Service {

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Intent-Handle");
        thread.setDaemon(true);
        return thread;
    });

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        executor.execute(() -> {
            try {
                if (intent != null) {
                    String action = intent.getAction();
                    if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
                        onMessageReceived(new RemoteMessage(intent.getExtras()));
                    } else if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
                        onNewToken(intent.getStringExtra("token"));
                    }
                }
            } finally {
                stopSelfResult(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
