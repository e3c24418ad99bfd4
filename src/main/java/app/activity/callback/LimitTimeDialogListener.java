/*
 * Quota result handler for the result screen. Within quota it shows the reward dialog for the
 * activity's currentVersion, not for this listener's version. Over quota it builds the
 * free-time-over dialog and fills in the time limit for this listener's version. It then wires the
 * premium and close buttons to GetPremiumClickListener and LimitCloseClickListener, both sharing
 * this one Dialog.
 */
package app.activity.callback;

import android.view.ViewGroup;
import android.view.Window;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.aigenerate.activity.ActivityResult;
import com.devcraft.aiphotoeditor.R;

import app.ads.AdsState;
import enhance.EnhanceVersion;
import app.quota.QuotaCheck;

public final class LimitTimeDialogListener implements QuotaCheck.QuotaListener {
    public final ActivityResult activity;
    public final EnhanceVersion enhanceVersion;

    public LimitTimeDialogListener(ActivityResult activity, EnhanceVersion enhanceVersion) {
        this.activity = activity;
        this.enhanceVersion = enhanceVersion;
    }

    @Override
    public final void onWithinQuota() {
        ActivityResult activity = this.activity;
        activity.showRewardDialog(activity.currentVersion);
    }

    @Override
    public final void onQuotaExceeded() {
        ActivityResult activity = this.activity;
        EnhanceVersion enhanceVersion = this.enhanceVersion;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_free_time_over);
        // Window styling is applied after setContentView: a transparent background, then a width
        // matching the parent and a height wrapping the content.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ConstraintLayout purchaseLayout = (ConstraintLayout) dialog.findViewById(R.id.ctn_purchase);
        TextView desLimitTime = (TextView) dialog.findViewById(R.id.des_limit_time);
        long limitTimeQuota = AdsState.getLimitTime(enhanceVersion);
        String limitTimeDesc = activity.getString(R.string.des_limit_time);
        // des_limit_time serves as a format string, and the limit from AdsState is boxed as a Long
        // for its placeholder; a limit of 3 fills that placeholder with 3.
        desLimitTime.setText(String.format(limitTimeDesc, Long.valueOf(limitTimeQuota)));
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.img_close);
        // Touches outside the dialog do not cancel it, so the two wired buttons are the intended
        // way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Listeners are attached after show(), and each keeps this dialog so it can dismiss it.
        purchaseLayout.setOnClickListener(new GetPremiumClickListener(activity, enhanceVersion, dialog));
        imgClose.setOnClickListener(new LimitCloseClickListener(enhanceVersion, dialog));
        return;
    }

}
