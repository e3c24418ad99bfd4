/*
 * Close-button handler for the time-limit dialog. It clears the reward flag, reports a
 * version-specific close event for ENHANCE_V2 or ENHANCE_V3, and dismisses the dialog.
 */
package app.activity.callback;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.facebook.appevents.i_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsState;
import enhance.EnhanceVersion;

public final class LimitCloseClickListener implements View.OnClickListener {
    public final EnhanceVersion enhanceVersion;
    public final Dialog dialog;

    public LimitCloseClickListener(EnhanceVersion enhanceVersion, Dialog dialog) {
        this.enhanceVersion = enhanceVersion;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        EnhanceVersion enhanceVersion = this.enhanceVersion;
        Dialog dialog = this.dialog;
        AppOpenManager.e().r = true;
        AdsState.rewardAdActive = false;
        // Only ENHANCE_V2 and ENHANCE_V3 have close event names; any other version skips reporting
        // but still reaches the dismiss.
        if (enhanceVersion == EnhanceVersion.ENHANCE_V2) {
            FirebaseAnalytics firebaseAnalytics = i_2.b;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.a("DIALOG_LIMIT_TIME_CLOSE_V2", null);
            }
        } else {
            if (enhanceVersion == EnhanceVersion.ENHANCE_V3) {
                FirebaseAnalytics firebaseAnalytics2 = i_2.b;
                if (firebaseAnalytics2 != null) {
                    firebaseAnalytics2.a("DIALOG_LIMIT_TIME_CLOSE_V3", null);
                }
            }
        }
        // Runs on every path, whether or not a version matched and whether or not the analytics
        // reference was set.
        dialog.dismiss();
    }
}
