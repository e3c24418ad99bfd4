/*
 * Deferred task that shows the app open ad held by an AppOpenManager on that manager's current
 * activity. It first attaches an AppOpenSplashContentCallback built from the same manager,
 * callback, dialog and context, so full-screen events reach them.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

import com.ads.control.admob.AppOpenManager;

import callbacks.AdActionCallback;

public final class AppOpenShowRunnable implements Runnable {
    public final AppOpenManager manager;
    public final AdActionCallback callback;
    public final Dialog dialog;
    public final Context context;

    public AppOpenShowRunnable(AppOpenManager manager, AdActionCallback callback, Dialog dialog, Context context) {
        this.manager = manager;
        this.callback = callback;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void run() {
        // When no ad is loaded at run time, nothing is attached or shown, and the callback
        // receives no event from this task.
        if (manager.appOpenAd != null) {
            manager.appOpenAd.setFullScreenContentCallback(new AppOpenSplashContentCallback(manager, callback, dialog, context));
            manager.appOpenAd.show(manager.currentActivity);
        }
    }
}
