/*
 * Answers a quota check for one enhance version on an AibiActivity. Within quota it opens the
 * activity's reward dialog. Over quota it builds and shows a full-width dialog that states the
 * value from AdsState.getLimitTime for limitType. The dialog's purchase area is wired to
 * LimitPremiumClickListener and its close icon to DialogButtonListener, both built with the same
 * version and dialog.
 */
package app.listeners;

import android.view.ViewGroup;
import android.view.Window;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrarix.Intro.view.AibiActivity;
import com.devcraft.aiphotoeditor.R;

import java.util.Objects;

public final class LimitDialogCallback implements app.quota.QuotaCheck.QuotaListener {
    public final AibiActivity activity;
    public final enhance.EnhanceVersion limitType;

    public LimitDialogCallback(AibiActivity activity, enhance.EnhanceVersion limitType) {
        this.activity = activity;
        this.limitType = limitType;
    }

    @Override
    public final void onWithinQuota() {
        // This uses the activity's selectedVersion, not the limitType this callback was built
        // with, so the two can differ.
        this.activity.showRewardDialog(this.activity.selectedVersion);
    }

    @Override
    public final void onQuotaExceeded() {
        AibiActivity this$0 = this.activity;
        enhance.EnhanceVersion limitType = this.limitType;
        Objects.requireNonNull(this$0);
        Dialog dialog = new Dialog(this$0);
        // The no-title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_free_time_over);
        // The transparent window background means only the inflated layout's own content is drawn,
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
        // The dialog fills the screen width and sizes its height to the content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View purchaseCtn = (ConstraintLayout) dialog.findViewById(R.id.ctn_purchase);
        TextView des_limit_time = (TextView) dialog.findViewById(R.id.des_limit_time);
        long secondDiff = app.ads.AdsState.getLimitTime(limitType);
        // The des_limit_time string must take exactly one long argument, the free tries allowed
        // for this version.
        des_limit_time.setText(String.format(this$0.getString(R.string.des_limit_time), Long.valueOf(secondDiff)));
        View img_close = (ImageView) dialog.findViewById(R.id.img_close);
        // A touch outside does not dismiss the dialog, so it closes through its buttons or the
        // back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The views come from setContentView, so attaching the listeners after show() still wires
        // them. Both listeners share this dialog so either one can dismiss it.
        purchaseCtn.setOnClickListener(new LimitPremiumClickListener(this$0, limitType, dialog));
        img_close.setOnClickListener(new DialogButtonListener(limitType, dialog, 0));
    }
}
