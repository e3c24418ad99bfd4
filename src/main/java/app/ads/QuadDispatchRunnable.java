/*
 * Bundles a target, two arguments and an integer kind into one Runnable; run() casts all three to
 * what that kind expects. Kind 0 shows an app open ad only when one is loaded and none is already
 * showing, and wraps the callback in an AppOpenShowCallback. Kind 2 calls l and then r on the
 * target, kind 3 hands a runnable and token to the target's executor, and the default builds an
 * m9.i_2 event around arg1 and passes it to manager.e with arg2.
 */
package app.ads;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.admob.AppOpenManager;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;

import callbacks.AdActionCallback;

/** Runs one of several deferred actions with two arguments, selected by kind. */
public final class QuadDispatchRunnable implements Runnable {

    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int kind;

    public QuadDispatchRunnable(Object target, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AppOpenManager appOpenManager = (AppOpenManager) target;
                AppCompatActivity activity = (AppCompatActivity) arg1;
                AdActionCallback actionCallback = (AdActionCallback) arg2;
                // isAdShowing is static, so an ad showing from any AppOpenManager instance blocks
                // this one too.
                if (appOpenManager.appOpenAd != null && !AppOpenManager.isAdShowing) {
                    appOpenManager.showAppOpenAd(activity, new AppOpenShowCallback(appOpenManager, actionCallback));
                }
                return;
            case 1:
                BigoAdsMediationAdapter.c((BigoAdsMediationAdapter) target, (String) arg1,
                        (MaxRewardedAdapterListener) arg2);
                return;
            case 2:
                com.facebook.login.b_2 loginManager = (com.facebook.login.b_2) target;
                com.facebook.login.p_2.d request = (com.facebook.login.p_2.d) arg1;
                Bundle values = (Bundle) arg2;
                checks.NullChecks.checkNotNullParameter(loginManager, "this$0");
                checks.NullChecks.checkNotNullParameter(request, "$request");
                checks.NullChecks.checkNotNullParameter(values, "$values");

                try {
                    loginManager.l(request, values);
                    // After l succeeds, r is called with the values and a null error. If l or that
                    // first r throws f3.l_2, r is called again with null values and the error.
                    loginManager.r(request, values, null);
                }
                catch (f3.l_2 error) {
                    loginManager.r(request, null, error);
                }
                return;
            case 3:
                g7.f_2 executorOwner = (g7.f_2) target;
                Runnable runnable = (Runnable) arg1;
                g7.g_2.b_2 token = (g7.g_2.b_2) arg2;
                // The runnable and token are wrapped in a SwitchRunnable of kind 6 and handed to
                // the target's c executor instead of running in the calling code.
                executorOwner.c.execute(new app.ads2.SwitchRunnable(runnable, token, 6));
                return;
            default:
                k9.d manager = (k9.d) target;
                m9.g_2 webView = (m9.g_2) arg1;
                m9.d impressionLog = (m9.d) arg2;
                // Calling getClass() here only forces a null check on manager before the event is
                // built.
                manager.getClass();
                m9.i_2.a_2 adEventForWebView = m9.i_2.R();
                adEventForWebView.s();
                m9.i_2.M(adEventForWebView.d_3, webView);
                manager.e(adEventForWebView, impressionLog);
        }
    }
}
