/*
 * Bundles a target, one argument and an integer kind into one Runnable that casts them as that
 * kind requires. Kind 0 is the delayed dismissal that ShowDispatchRunnable posts. Kind 1 flags the
 * purchase manager's billing as timed out and reports result code 6 to the listener. Kind 4 sends
 * a single event as a one-element list, and kind 5 adds a value to a lazily built set. The default
 * completes a TaskCompletionSource with the result of FirebaseMessaging.a() or with the exception
 * it throws.
 */
package app.ads;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import callbacks.BillingListener;
import app.purchase.AppPurchaseManager;
import kotlin.collections.CollectionsKt;

/** Runs one of several deferred actions with one argument, selected by kind. */
public final class TaskDispatchRunnable implements Runnable {

    public final Object target;
    public final Object arg;
    public final int kind;

    public TaskDispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdManager adManager = (AdManager) target;
                AppCompatActivity activity = (AppCompatActivity) arg;
                // This runs after a delay, so both the dialog and the activity may have changed.
                // The dialog is dismissed only if it is still showing and the activity is not
                // destroyed.
                if (adManager.loadingDialog != null && adManager.loadingDialog.isShowing() && !activity.isDestroyed()) {
                    adManager.loadingDialog.dismiss();
                }
                return;
            case 1:
                AppPurchaseManager appPurchaseManager = (AppPurchaseManager) target;
                BillingListener purchaseListener = (BillingListener) arg;

                Log.d("PurchaseEG", "setBillingListener: timeout run ");
                // The flag is set before the listener is called, so anything the listener triggers
                // already sees billingTimedOut as true.
                appPurchaseManager.billingTimedOut = true;

                purchaseListener.onBillingResult(6);
                return;
            case 2:
                com.applovin.exoplayer2.d.g_2.a_2 sessionListener = (com.applovin.exoplayer2.d.g_2.a_2) target;
                com.applovin.exoplayer2.d.g_2 session = (com.applovin.exoplayer2.d.g_2) arg;

                com.applovin.exoplayer2.d.g_2.a_2.d(sessionListener, session);
                return;
            case 3:
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) target,
                        (com.applovin.exoplayer2.m.o_2) arg);
                return;
            case 4:
                String applicationId = (String) target;
                com.facebook.appevents.d event = (com.facebook.appevents.d) arg;
                // There are two nested guards. Each checks x3.a_2.b for its own class and passes
                // any Throwable to x3.a_2.a with that class, so a failure in the send is
                // attributed to p3.d and one in the outer checks to p3.b_2.
                if (!x3.a_2.b(p3.b_2.class)) {
                    try {
                        checks.NullChecks.checkNotNullParameter(applicationId, "$applicationId");
                        checks.NullChecks.checkNotNullParameter(event, "$event");
                        p3.d sender = p3.d.a;
                        // The single event is wrapped in a one-element list because the send call
                        // takes a list of records.
                        List records = CollectionsKt.listOf(event);
                        if (!x3.a_2.b(p3.d.class)) {
                            try {
                                sender.b(p3.d.a_2.CUSTOM_APP_EVENTS, applicationId, records);
                            }
                            catch (Throwable th) {
                                x3.a_2.a(th, p3.d.class);
                            }
                        }
                    }
                    catch (Throwable th) {
                        x3.a_2.a(th, p3.b_2.class);
                    }
                }
                return;
            case 5:
                f7.t_2 lazySet = (f7.t_2) target;
                r8.b_2 value = (r8.b_2) arg;
                // Under the target's lock, a null b means the value is queued in a without being
                // evaluated. Once b exists, value.get() is called while the lock is held and its
                // result goes straight into b.
                synchronized (lazySet) {
                    if (lazySet.b == null) {
                        lazySet.a.add(value);
                    }
                    else {
                        lazySet.b.add(value.get());
                    }
                }
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) arg;

                try {
                    // An Exception from a() completes the task exceptionally, so the task does not
                    // stay pending when a() throws.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                }
                catch (Exception exceptions) {
                    taskCompletionSource.setException(exceptions);
                }
        }
    }
}
