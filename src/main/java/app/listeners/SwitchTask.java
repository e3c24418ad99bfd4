/*
 * Runnable that picks one of several deferred actions by taskType, casting first and second to the
 * types that action needs. Type 0 passes an IntroView's stored exception to its listener together
 * with the uploading dialog. Type 4 checks which of a fixed list of SDK classes can be loaded and
 * encodes the result as a bitmask. Type 5 writes one string pair to shared preferences. Type 7
 * runs a task and passes any Exception to an error handler before rethrowing it. The remaining
 * types forward to library methods.
 */
package app.listeners;

import android.content.Context;
import android.os.Bundle;

import com.applovin.mediation.adapters.BigoAdsMediationAdapter;

import g7.g_2$a;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchTask implements Runnable {
    public final int taskType;
    public final Object first;
    public final Object second;

    public SwitchTask(Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                com.zenrarix.Intro.view.IntroView view = (com.zenrarix.Intro.view.IntroView) this.first;
                jh.n_2 lastException = (jh.n_2) this.second;
                checks.NullChecks.checkNotNullParameter(view, "this$0");
                checks.NullChecks.checkNotNullParameter(lastException, "$lastException");
                // The stored value is cast to Exception, so a value of any other type fails with
                // ClassCastException before the listener is called.
                view.listener.onError(view.uploadingDialog, (Exception) lastException.c);
                return;
            }
            case 1: {
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.first, (String) this.second);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.m.n_2.a_2.e((com.applovin.exoplayer2.m.n_2.a_2) this.first, (com.applovin.exoplayer2.c.e_2) this.second);
                return;
            }
            case 3: {
                BigoAdsMediationAdapter.a((AtomicBoolean) this.first, (Runnable) this.second);
                return;
            }
            case 4: {
                Context context = (Context) this.first;
                com.facebook.appevents.k_2 logger = (com.facebook.appevents.k_2) this.second;
                checks.NullChecks.checkNotNullParameter(context, "$context");
                checks.NullChecks.checkNotNullParameter(logger, "$logger");
                Bundle bundle = new Bundle();
                // flags gets bit i when classnames[i] loads, and found is the index currently
                // being probed.
                int flags = 0;
                int found = 0;
                // classnames and keys are parallel arrays of 11 entries, and entry i of one
                // matches entry i of the other.
                String[] classnames = {
                        "com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share",
                        "com.facebook.places.Places", "com.facebook.messenger.Messenger",
                        "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing",
                        "com.facebook.gamingservices.GamingServices", "com.facebook.all.All",
                        "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"
                };
                String[] keys = {
                        "core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"
                };

                // Build a bitmask of the SDK kits present on the classpath
                while (true) {
                    // Indices 0 through 10 are probed: after index 10, index becomes 11 and the
                    // break fires, so each of the 11 classes is tried exactly once.
                    int index = found + 1;
                    String classname = classnames[found];
                    String bundleKey = keys[found];
                    try {
                        Class.forName(classname);
                        bundle.putInt(bundleKey, 1);
                        // Example: if only the core and billing-client classes load, bits 0 and 9
                        // are set and flags is 1 + 512 = 513.
                        flags |= 1 << found;
                    } catch (ClassNotFoundException ignored) {
                    }
                    if (index > 10) break;
                    found = index;
                }

                // Log the kits only when the stored bitmask changed
                android.content.SharedPreferences sharedPreferences = context.getSharedPreferences(
                        "com.facebook.sdk.appEventPreferences",
                        0);
                // A missing stored value reads as 0, so when no probed class loads, flags is 0 and
                // nothing is stored or logged.
                if (sharedPreferences.getInt("kitsBitmask", 0) != flags) {
                    sharedPreferences.edit().putInt("kitsBitmask", flags).apply();
                    // The bundle holds 1 under the key of each class that loaded; keys of classes
                    // that failed to load are absent.
                    logger.f("fb_sdk_initialize", bundle);
                    return;
                }
                return;
            }
            case 5: {
                String key = (String) this.first;
                String value = (String) this.second;
                // The body runs only when x3.a_2.b returns false for the t_2 class, and any
                // Throwable from it goes to x3.a_2.a.
                if (!x3.a_2.b(com.facebook.appevents.t_2.class)) {
                    try {
                        checks.NullChecks.checkNotNullParameter(key, "$key");
                        checks.NullChecks.checkNotNullParameter(value, "$value");
                        // When the atomic flag reads false, t_2.a.b() is called before the
                        // preferences field is read.
                        if (!com.facebook.appevents.t_2.c.get()) {
                            com.facebook.appevents.t_2.a.b();
                        }
                        android.content.SharedPreferences sharedPreferences = com.facebook.appevents.t_2.b;
                        // A null preferences field raises an uninitialized-property error inside
                        // the try, so it reaches the handler below instead of the caller.
                        if (sharedPreferences != null) {
                            sharedPreferences.edit().putString(key, value).apply();
                            return;
                        } else {
                            checks.NullChecks.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                    } catch (Throwable th) {
                        x3.a_2.a(th, com.facebook.appevents.t_2.class);
                        return;
                    }
                }
                return;
            }
            case 6:
                // Only the entry's key is used: it is cast to z7.b_2 and given the batch.
                java.util.Map.Entry entry = (java.util.Map.Entry) this.first;
                z7.a_2 batch = (z7.a_2) this.second;
                ( (z7.b_2) entry.getKey()).a(batch);
                return;
            case 7: {
                Runnable task = (Runnable) this.first;
                g7.g_2.b_2 errHandler = (g7.g_2.b_2) this.second;
                // The handler sees the Exception first and it is then rethrown, so the caller
                // still gets the failure. An Error is not caught and bypasses the handler.
                try {
                    task.run();
                    return;
                } catch (Exception err) {
                    ( (g_2$a) errHandler).a(err);
                    throw err;
                }
            }
            // This branch covers every taskType outside 0 to 7. It requires a non-null listener
            // and then throws a NullPointerException in every case.
            default: {
                m8.l_2.e_2 listener = (m8.l_2.e_2) this.first;
                Objects.requireNonNull(listener);
                throw null;
            }
        }
    }
}
