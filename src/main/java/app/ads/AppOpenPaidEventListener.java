/*
 * Two captured objects are shared by four unrelated callbacks, and each callback casts them to
 * different types. onPaidEvent forwards an app-open ad's paid value to AdTracker. test checks a
 * limit on a StateHolder. invoke picks a static target by kind. onUpdated starts AutoLogger for an
 * app id. The object must be built with first and second matching the types that the called method
 * casts to, or that cast throws ClassCastException.
 */
package app.ads;

import com.applovin.exoplayer2.ac_2;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.appopen.AppOpenAd;

import instrument.AutoLogger;
import instrument.SettingsWatcher;
import messaging.CounterState;
import messaging.StateHolder;
import model.EventSource;
import reactive.Condition;
import safety.ErrorReporter;
import sdk.FeatureSettings;
import app.tracking.AdTracker;

/** Holds two captured values; kind selects the variant used by invoke. */
public final class AppOpenPaidEventListener implements OnPaidEventListener, com.applovin.exoplayer2.l.p_2.a_2, SettingsWatcher.Listener, Condition {
    /**
     * Only invoke reads kind: 1 and 2 select their own branches, and every other value takes the
     * default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public AppOpenPaidEventListener(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AppOpenLoadCallback appOpenLoadCallback = (AppOpenLoadCallback) this.first;
        AppOpenAd appOpenAd = (AppOpenAd) this.second;
        // The context comes through the load callback's manager, and the adapter name comes from
        // the ad's response info; the fixed code 5 is passed to AdTracker with them.
        AdTracker.trackPaidEvent(appOpenLoadCallback.manager.m.getApplicationContext(), adValue, appOpenAd.getAdUnitId(), appOpenAd.getResponseInfo().getMediationAdapterClassName(), 5);
    }

    @Override
    public final boolean test(Object obj) {
        StateHolder stateHolder = (StateHolder) this.first;
        EventSource eventSource = (EventSource) this.second;
        CounterState counterState = (CounterState) obj;
        // The condition holds when the holder reports the given counter state as not limited for
        // the captured event source.
        return !stateHolder.isLimited(counterState, eventSource);
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.b_2.a_2) this.first, (Exception) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            case 2:
                com.applovin.exoplayer2.a.a_2.V((com.applovin.exoplayer2.a.b_2.a_2) this.first, (ac_2) this.second,
                        (com.applovin.exoplayer2.a.b_2) obj);
                return;
            default:
                com.applovin.exoplayer2.a.a_2.R((com.applovin.exoplayer2.a.b_2.a_2) this.first,
                        (com.applovin.exoplayer2.c.e_2) this.second, (com.applovin.exoplayer2.a.b_2) obj);
                return;
        }
    }

    @Override
    public final void onUpdated() {
        com.facebook.internal.n_2 settings = (com.facebook.internal.n_2) this.first;
        String appId = (String) this.second;
        // Each stage checks ErrorReporter.isDisabled for its class and catches any Throwable,
        // reporting it against that class, so a failure never reaches the settings watcher.
        if (!ErrorReporter.isDisabled(AutoLogger.class)) {
            try {
                // Null settings count as disabled.
                boolean enabled = settings != null && settings.h;
                FeatureSettings featureSettings = FeatureSettings.INSTANCE;
                boolean featureEnabled = false;
                // If FeatureSettings is disabled in ErrorReporter or initialize throws,
                // featureEnabled stays false and the logger is not started.
                if (!ErrorReporter.isDisabled(FeatureSettings.class)) {
                    try {
                        featureSettings.initialize();
                        featureEnabled = FeatureSettings.autoLogSetting.isEnabled();
                    } catch (Throwable error) {
                        ErrorReporter.report(error, FeatureSettings.class);
                    }
                }
                // Both flags must be true: a settings flag of true with the feature setting false
                // starts nothing.
                if (enabled && featureEnabled) {
                    AutoLogger.INSTANCE.start(appId);
                }
            } catch (Throwable error) {
                ErrorReporter.report(error, AutoLogger.class);
            }
        }
    }
}
