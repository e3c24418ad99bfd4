/*
 * Click handler for the purchase area of the limit dialog. It disables app-open resume handling
 * and clears AdsState.rewardEarned. It opens the purchase dialog with a tag built from the
 * version's name, logs a matching analytics event when analytics exists, and then dismisses the
 * limit dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class LimitPremiumClickListener implements View.OnClickListener {
    public final AibiActivity activity;
    public final enhance.EnhanceVersion source;
    public final Dialog dialog;

    public LimitPremiumClickListener(AibiActivity activity, enhance.EnhanceVersion source, Dialog dialog) {
        this.activity = activity;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AibiActivity this$0 = this.activity;
        enhance.EnhanceVersion source = this.source;
        Dialog dialog = this.dialog;
        Objects.requireNonNull(this$0);
        AppOpenManager.getInstance().adResumeDisabled = true;
        app.ads.AdsState.rewardEarned = false;
        this$0.showPurchaseDialog(android.support.v4.media.e_2.j("_FROM_LIMIT_AT_").append(
                source.name()).toString());
        // With source ENHANCE_V3 the event name is DIALOG_LIMIT_TIME_GET_PREMIUM_AT_ENHANCE_V3.
        // source must be non-null, because name() is called on it.
        String event = "DIALOG_LIMIT_TIME_GET_PREMIUM_AT_" + source.name();
        FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
        if (analytics != null) {
            analytics.logEvent(event, null);
        }
        dialog.dismiss();
        dialog.dismiss();
    }
}
