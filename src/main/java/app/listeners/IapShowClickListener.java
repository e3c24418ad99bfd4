/*
 * Click handler that leaves a free-enhance offer dialog for the in-app purchase dialog. It first
 * disables app-open resume handling and clears AdsState.rewardEarned. It then picks a source tag
 * and analytics event from the enhance version: ENHANCE_V2 and ENHANCE_V3 each have their own, and
 * any other version, null included, uses the base-result tag. The offer dialog is dismissed last,
 * after the purchase dialog has been requested.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

public final class IapShowClickListener implements View.OnClickListener {
    public final AibiActivity activity;
    public final enhance.EnhanceVersion source;
    public final Dialog dialog;

    public IapShowClickListener(AibiActivity activity, enhance.EnhanceVersion source, Dialog dialog) {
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
        // This listener sets the flag to true and never resets it; other listeners in this package
        // set it back to false.
        AppOpenManager.getInstance().adResumeDisabled = true;
        app.ads.AdsState.rewardEarned = false;
        // Each branch logs its event only when the shared analytics instance is non-null, so a
        // missing instance skips logging and still opens the purchase dialog.
        if (source == enhance.EnhanceVersion.ENHANCE_V2) {
            this$0.showPurchaseDialog("_FROM_V2_FREE");
            FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
            if (analytics != null) {
                analytics.logEvent("IAP_SHOW_AT_V2_FREE", null);
            }
        } else if (source == enhance.EnhanceVersion.ENHANCE_V3) {
            this$0.showPurchaseDialog("_FROM_V3_FREE");
            FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
            if (analytics != null) {
                analytics.logEvent("IAP_SHOW_AT_V3_FREE", null);
            }
        } else {
            this$0.showPurchaseDialog("_FROM_BASE_RESULT");
            FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
            if (analytics != null) {
                analytics.logEvent("IAP_SHOW_AT_BASE_RESULT", null);
            }
        }
        dialog.dismiss();
    }
}
