/*
 * Bundles a target, one argument and an integer kind into one Runnable; run() casts both objects
 * to the types that kind expects. Kind 0 dismisses an AdManager's loading dialog, and kind 2 calls
 * a() on the callback after null checks. Kind 3 passes a JSON string to the indexer only when its
 * MD5 digest differs from the one the indexer holds. The default stores a value in a holder once
 * and hands it to the observer the holder was keeping.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

/** Runs one of several deferred actions with one argument, selected by kind. */
public final class DualDispatchRunnable implements Runnable {

    public final Object target;
    public final Object arg;
    public final int kind;

    public DualDispatchRunnable(Object target, Object arg, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdManager adManager = (AdManager) target;
                Context context = (Context) arg;
                // The context is cast to Activity, so it must be one. Dismissal is skipped when
                // the dialog is no longer showing or the activity is destroyed, because by then
                // the dialog's window may already be gone.
                if (adManager.loadingDialog != null && adManager.loadingDialog.isShowing() && !((Activity) context).isDestroyed()) {
                    adManager.loadingDialog.dismiss();
                }
                return;
            case 1:
                com.applovin.exoplayer2.b.g_2.a_2.j((com.applovin.exoplayer2.b.g_2.a_2) target, (Exception) arg);
                return;
            case 2:
                f3.y_2.a_2 callback = (f3.y_2.a_2) target;
                f3.h0_2 owner = (f3.h0_2) arg;
                checks.NullChecks.checkNotNullParameter(callback, "$callback");
                checks.NullChecks.checkNotNullParameter(owner, "this$0");

                ((f3.y_2.b_2) callback).a();
                return;
            case 3:
                String jsonString = (String) target;
                i3.f_2 indexer = (i3.f_2) arg;

                // The body runs only when x3.a_2.b returns false for i3.f_2. Any Throwable inside
                // is passed to x3.a_2.a with that class instead of propagating.
                if (!x3.a_2.b(i3.f_2.class)) {
                    try {
                        checks.NullChecks.checkNotNullParameter(jsonString, "$tree");
                        checks.NullChecks.checkNotNullParameter(indexer, "this$0");
                        String digest = com.facebook.internal.d0_2.x("MD5", jsonString);
                        f3.a_2 appSettings = f3.a_2.n.b();
                        // A digest equal to indexer.d returns early without calling indexer.b, so
                        // identical input is not processed twice. A null digest never returns
                        // here.
                        if (digest != null && checks.NullChecks.areEqual(digest, indexer.d)) {
                            return;
                        }

                        i3.f_2.a_2 indexerCompanion = i3.f_2.e;
                        indexer.b(indexerCompanion.a(jsonString, appSettings, f3.r_2.b()), digest);
                    }
                    catch (Throwable th) {
                        x3.a_2.a(th, i3.f_2.class);
                    }
                }
                return;
            default:
                f7.w_2 holder = (f7.w_2) target;
                r8.b_2 value = (r8.b_2) arg;
                // b must still equal f7.w_2.d. Any other value means a value was already provided,
                // so a second run throws.
                if (holder.b != f7.w_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                r8.a_2.a_3 observer;
                // Reading and clearing a and storing the value happen together under the holder's
                // lock. The observer is called only after the lock is released, so its callback
                // never runs while the lock is held.
                synchronized (holder) {
                    observer = holder.a;
                    holder.a = null;
                    holder.b = value;
                }
                observer.b(value);
        }
    }
}
