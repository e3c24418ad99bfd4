/*
 * Runnable that dispatches on the integer type to one of several deferred actions, casting source
 * and argument to whatever that action expects. Type 0 shows a native ad in an
 * OnBoardingActivity's binding frame. Type 4 puts processed events back into a queue or clears it,
 * depending on a response code and a retry counter. Type 5 fills a shared-preferences field once.
 * Type 7 stores a value computed from a session state when it is non-null. The other types forward
 * to library methods. A source or argument of the wrong type fails with ClassCastException when
 * run.
 */
package app.listeners;

import android.content.Context;

import com.zenrarix.Intro.view.OnBoardingActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.List;
import java.util.Objects;

public final class MultiTaskRunnable implements Runnable {
    public final int type;
    public final Object source;
    public final Object argument;

    public MultiTaskRunnable(Object source, Object argument, int type) {
        this.type = type;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The type fixed at construction decides how source and argument are cast. The default
        // branch covers every value outside 0 to 7, negatives included.
        switch (this.type) {
            case 0: {
                OnBoardingActivity activity = (OnBoardingActivity) this.source;
                admodel.NativeAdHolder callback = (admodel.NativeAdHolder) this.argument;
                checks.NullChecks.checkNotNullParameter(activity, "this$0");
                ads.AdRewardManager manager = ads.AdRewardManager.getInstance();
                app.binding.OnboardingPagerBinding views = activity.binding;
                // A null binding is reported as an uninitialized-property failure for "binding"
                // rather than surfacing later as a NullPointerException inside showNativeAd.
                if (views != null) {
                    manager.showNativeAd(activity, callback, views.frame, views.includedLayout.shimmerContainer);
                    return;
                } else {
                    checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                com.applovin.exoplayer2.b.g_2.a_2.b((com.applovin.exoplayer2.b.g_2.a_2) this.source, (com.applovin.exoplayer2.c.e_2) this.argument);
                return;
            }
            case 2: {
                com.applovin.exoplayer2.d.g_2.a_2.e((com.applovin.exoplayer2.d.g_2.a_2) this.source, (com.applovin.exoplayer2.d.g_2) this.argument);
                return;
            }
            case 3: {
                com.facebook.appevents.a_2 appId = (com.facebook.appevents.a_2) this.source;
                com.facebook.appevents.s_2 appEvents = (com.facebook.appevents.s_2) this.argument;
                // The body runs only when x3.a_2.b returns false for the h_2 class. Any Throwable
                // it raises is handed to x3.a_2.a instead of escaping the runnable.
                if (!x3.a_2.b(com.facebook.appevents.h_2.class)) {
                    try {
                        checks.NullChecks.checkNotNullParameter(appId, "$accessTokenAppId");
                        checks.NullChecks.checkNotNullParameter(appEvents, "$appEvents");
                        com.facebook.appevents.i_2.e(appId, appEvents);
                        return;
                    } catch (Throwable th) {
                        x3.a_2.a(th, com.facebook.appevents.h_2.class);
                        return;
                    }
                }
                return;
            }
            case 4: {
                Integer responseCode = (Integer) this.source;
                List source = (List) this.argument;
                checks.NullChecks.checkNotNullParameter(source, "$processedEvents");
                // Re-queue the processed events, or drop the queue after 5 retries
                if (!h3.f_2.b.contains(responseCode) && h3.f_2.c.contains(responseCode)) {
                    if (h3.f_2.f >= 5) {
                        h3.f_2.a_5.c().clear();
                        h3.f_2.f = 0;
                        return;
                    } else {
                        // Inserting at index 0 puts the returned events ahead of whatever the
                        // queue already holds.
                        h3.f_2.a_5.c().addAll(0, source);
                        h3.f_2.f++;
                        return;
                    }
                }
                return;
            }
            case 5: {
                c9.w_2 prefs = (c9.w_2) this.source;
                Context context = (Context) this.argument;
                // Both guards make repeated runs harmless: a field that is already set is kept,
                // and a null context leaves the field unset so a later run can fill it.
                if (prefs.a != null || context == null) {
                    return;
                }
                // Mode 0 is Context.MODE_PRIVATE.
                prefs.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                return;
            }
            case 6: {
                AppStartTrace appStartTrace = (AppStartTrace) this.source;
                m9.m_2.a_2 batch = (m9.m_2.a_2) this.argument;
                appStartTrace.d.d((m9.m_2) batch.q(), m9.d.FOREGROUND_BACKGROUND);
                return;
            }
            case 7: {
                j9.c_2 collector = (j9.c_2) this.source;
                l9.j_2 sessionState = (l9.j_2) this.argument;
                e9.a_2 fieldValue = j9.c_2.f;
                m9.b_2 metric = collector.b(sessionState);
                // A null result means nothing is added for this session state.
                if (metric != null) {
                    collector.b.add(metric);
                    return;
                }
                return;
            }
            default: {
                k9.d service = (k9.d) this.source;
                k9.b_2 broadcast = (k9.b_2) this.argument;
                e9.a_2 fieldValue = k9.d.t;
                // A null source fails here, before e is called with the broadcast's two fields.
                Objects.requireNonNull(service);
                service.e(broadcast.a, broadcast.b);
                return;
            }
        }
    }
}
