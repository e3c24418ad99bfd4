/*
 * Handles the get-premium button of the time-limit dialog. It clears the reward flag, then opens
 * the purchase dialog tagged with the enhance version. It reports an event named after that
 * version and closes the dialog.
 */
package app.activity.callback;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.facebook.appevents.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;
import app.ads.AdsState;
import enhance.EnhanceVersion;

public final class GetPremiumClickListener implements View.OnClickListener {
    public final ActivityResult activity;

    public final EnhanceVersion enhanceVersion;
    public final Dialog dialog;

    public GetPremiumClickListener(ActivityResult activity, EnhanceVersion enhanceVersion, Dialog dialog) {
        this.activity = activity;
        this.enhanceVersion = enhanceVersion;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {

        ActivityResult activity = this.activity;
        EnhanceVersion enhanceVersion = this.enhanceVersion;
        Dialog dialog = this.dialog;
        AppOpenManager.e().r = true;
        AdsState.rewardAdActive = false;
        // The tag is built from the enum constant name; for ENHANCE_V2 it becomes
        // "_FROM_LIMIT_AT_ENHANCE_V2", and the event below becomes
        // "DIALOG_LIMIT_TIME_GET_PREMIUM_AT_ENHANCE_V2".
        activity.showPurchaseDialog("_FROM_LIMIT_AT_" + enhanceVersion.name());
        String event = "DIALOG_LIMIT_TIME_GET_PREMIUM_AT_" + enhanceVersion.name();
        NullChecks.checkNotNullParameter(event, "event");
        // The event is handed over only when the static FirebaseAnalytics reference is set; when
        // it is null, the event is dropped and the dialog still closes.
        FirebaseAnalytics firebaseAnalytics = i_2.b;
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(event, null);
        }
        dialog.dismiss();
        dialog.dismiss();
        return;
    }
}
