// Stand-in for the Facebook SDK's core holder (FacebookSdk: application context, app id, client
// token, shared background executor), used by the app as graph.auth.ExecutorHolder.
package graph.auth;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.appevents.FlushResult;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {

    public static final ExecutorHolder INSTANCE = new ExecutorHolder();
    public static final ExecutorHolder instance = INSTANCE;

    /** Set by a feature callback once the feature it waits for is enabled; never cleared. */
    public static volatile boolean completed;

    // Daemon threads, so background SDK work never keeps the process alive.
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "facebook-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private static volatile Context applicationContext;
    private static volatile boolean initialized;
    private static volatile boolean autoLogAppEvents;
    private static volatile String appId;
    private static volatile String clientToken;

    private ExecutorHolder() {
    }

    /**
     * Initializes the SDK once: keeps the application context and reads the app id, client token
     * and auto-logging switch from the manifest's meta-data. The stand-in has no queued events, so
     * its first flush ends at once with SUCCESS; that flush is announced, as the SDK does, with the
     * local APP_EVENTS_FLUSHED broadcast, posted to the main thread so receivers registered right
     * after init get it.
     */
    public static synchronized void init(Context context) {
        if (initialized) {
            return;
        }
        Context app = context.getApplicationContext();
        applicationContext = app != null ? app : context;
        Bundle metaData = null;
        try {
            metaData = applicationContext.getPackageManager()
                    .getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (metaData != null) {
            // The app id may be written as a number in the manifest, so it is read as any value.
            Object id = metaData.get("com.facebook.sdk.ApplicationId");
            appId = id != null ? String.valueOf(id) : null;
            clientToken = metaData.getString("com.facebook.sdk.ClientToken");
            autoLogAppEvents = metaData.getBoolean("com.facebook.sdk.AutoLogAppEventsEnabled", true);
        } else {
            autoLogAppEvents = true;
        }
        initialized = true;
        final Context target = applicationContext;
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent intent = new Intent("com.facebook.sdk.APP_EVENTS_FLUSHED");
            intent.putExtra("com.facebook.sdk.APP_EVENTS_FLUSH_RESULT", FlushResult.SUCCESS);
            LocalBroadcastManager.getInstance(target).sendBroadcast(intent);
        });
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }

    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("The SDK has not been initialized, call ExecutorHolder.init first.");
        }
        return context;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /** True once initialized with automatic app-event logging switched on. */
    public static boolean isReady() {
        return initialized && autoLogAppEvents;
    }

    /** True when executor is the SDK's own executor and the SDK is ready. */
    public static boolean isReady(Executor executor) {
        return executor == EXECUTOR && isReady();
    }

    /** The client token from the manifest, or null when none is declared. */
    public static String clientToken() {
        return clientToken;
    }

    /** The Facebook app id from the manifest, or null when none is declared. */
    public static String appId() {
        return appId;
    }
}
