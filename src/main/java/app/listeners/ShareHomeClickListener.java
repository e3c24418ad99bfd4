/*
 * Serves two buttons on the share screen by kind: kind 0 handles the home button and any other
 * kind shares to a fixed package via shareWithProgress.
 */
package app.listeners;

import android.view.View;

import com.zenrarix.Intro.view.ShareAibiActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;
import config.RemoteConfig;
import rate.RateManager;

public final class ShareHomeClickListener implements View.OnClickListener {

    public final int kind;
    public final ShareAibiActivity activity;

    public ShareHomeClickListener(ShareAibiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShareAibiActivity shareAibiActivity = activity;
                NullChecks.checkParameter(shareAibiActivity, "this$0");
                
                FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a("NEW_SHARE_PRESS_HOME", null);
                }
                
                // The remote flag show_rate_click_home defaults to FALSE. Only when it is on and
                // RateManager reports the user eligible is the rate dialog shown; in both other
                // cases openHome runs.
                Boolean bool = RemoteConfig.getInstance().getBoolean("show_rate_click_home", Boolean.FALSE);
                if (bool) {
                    if (RateManager.getInstance(shareAibiActivity).isEligible()) {
                        // On the rate path both the manager's showRateDialog and the activity's
                        // rateDialog.show are called, and openHome is not called here.
                        RateManager.getInstance(shareAibiActivity).showRateDialog();
                        shareAibiActivity.rateDialog.show();
                    } else {
                        shareAibiActivity.openHome();
                    }
                } else {
                    shareAibiActivity.openHome();
                }
                break;
            // Any kind other than 0; the share sheet's row uses 1.
            default:
                shareAibiActivity = activity;
                NullChecks.checkParameter(shareAibiActivity, "this$0");
                
                String str = "com.whatsapp";
                shareAibiActivity.shareWithProgress(str);
                break;
        }
    }
}
