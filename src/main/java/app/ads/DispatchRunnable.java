/*
 * Bundles a target object and an integer kind into one Runnable; run() casts the target to the
 * type that kind expects and performs one action, so a target of the wrong type throws
 * ClassCastException. Kinds 1 to 6 are matched explicitly and every other value takes the default
 * branch. Kind 1 invokes a function with 0, kind 2 hides a premium dialog's loading view and
 * dismisses the dialog, kind 4 calls openNextScreen on the splash activity, and kind 5 records an
 * extra subtrace on an AppStartTrace at most once.
 */
package app.ads;

import android.view.View;

import com.branovex.belbenor.SplashActivity;
import com.google.firebase.perf.metrics.AppStartTrace;

import app.binding.VideoBaseBinding;
import app.premium.PremiumPurchaseDialog;
import kotlin.jvm.functions.Function1;

/** Runs one of several deferred actions on a target, selected by kind. */
public final class DispatchRunnable implements Runnable {

    /**
     * Its runtime type must match the cast made by the case chosen by kind.
     */
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                Function1 onFail = (Function1) target;
                checks.NullChecks.checkNotNullParameter(onFail, "$onFail");
                onFail.invoke(0);
                return;
            case 2:
                PremiumPurchaseDialog premiumPurchaseDialog = (PremiumPurchaseDialog) target;
                checks.NullChecks.checkNotNullParameter(premiumPurchaseDialog, "this$0");
                VideoBaseBinding binding = premiumPurchaseDialog.binding;
                if (binding == null) {
                    checks.NullChecks.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The loading view is hidden before the dialog is dismissed.
                binding.loadingView.setVisibility(View.GONE);
                // dismissAllowingStateLoss lets the dismissal go through even after the host's
                // state has been saved, where a plain dismiss would throw.
                premiumPurchaseDialog.dismissAllowingStateLoss();
                return;
            case 3:
                com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2) target);
                return;
            case 4:
                SplashActivity splashActivity = (SplashActivity) target;
                checks.NullChecks.checkNotNullParameter(splashActivity, "this$0");
                splashActivity.openNextScreen();
                return;
            case 5:
                AppStartTrace appStartTrace = (AppStartTrace) target;

                // The null check makes this block run at most once: the first run stores a new
                // l9.j_2 in r, so later runs skip everything.
                if (appStartTrace.r == null) {
                    // Calling getClass() here only forces a null check on e.
                    appStartTrace.e.getClass();
                    l9.j_2 stopTime = new l9.j_2();
                    appStartTrace.r = stopTime;

                    m9.m_2.a_2 subtraceMetricBuilder = appStartTrace.g;
                    m9.m_2.a_2 preDrawFoQBuilder = m9.m_2.e0();
                    preDrawFoQBuilder.A("_experiment_preDrawFoQ");
                    preDrawFoQBuilder.y(appStartTrace.b().c);
                    l9.j_2 sinceAppStartTime = appStartTrace.b();
                    l9.j_2 durationPreDrawFoQ = appStartTrace.r;
                    sinceAppStartTime.getClass();
                    // The duration is r.d minus b().d, using the object just stored in r. The
                    // finished builder is then added to g, and g is passed to d().
                    preDrawFoQBuilder.z(durationPreDrawFoQ.d - sinceAppStartTime.d);

                    subtraceMetricBuilder.w(preDrawFoQBuilder.q());
                    appStartTrace.d(appStartTrace.g);
                }
                return;
            case 6:
                k9.d manager = (k9.d) target;
                k9.c_2 collectors = manager.n;
                // The flag is read once into a local, so both collectors receive the same value
                // even if s changes between the two calls.
                boolean enabled = manager.s;
                collectors.d.a(enabled);
                collectors.e.a(enabled);
                return;
            default:
                // Every kind outside 1 to 6, including 0, lands here and needs a wd.a_2 target.
                wd.a_2 baseDotsIndicator = (wd.a_2) target;
                checks.NullChecks.checkNotNullParameter(baseDotsIndicator, "$baseDotsIndicator");
                baseDotsIndicator.e();
                return;
        }
    }
}
