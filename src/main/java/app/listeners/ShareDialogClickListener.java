/*
 * Drives two buttons on the share result screen by kind: kind 0 opens a bottom-sheet share dialog,
 * and any other kind shares to a fixed package through shareWithProgress. The sheet hands each of
 * its rows a listener from this package with the activity as target, picking kinds that land on
 * each class's sharing branch rather than its screen-control branch.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.devcraft.aiphotoeditor.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.NullChecks;

public final class ShareDialogClickListener implements View.OnClickListener {

    public final int kind;
    /**
     * The share screen whose shareWithProgress and context every branch uses.
     */
    public final ShareAibiActivity activity;

    public ShareDialogClickListener(ShareAibiActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ShareAibiActivity this$0 = this.activity;
                NullChecks.checkParameter(this$0, "this$0");

                FirebaseAnalytics b = com.facebook.appevents.i_2.b;
                if (b != null) {
                    b.a("RESULT_CLICK_SHARE", null);
                }
                FirebaseAnalytics b2 = com.facebook.appevents.i_2.b;
                if (b2 != null) {
                    b2.a("NEW_SHARE_PRESS_SHARE", null);
                }
                AppOpenManager.e().r = false;
                // A new sheet and view are built on every click, so repeated taps create separate
                // dialogs and listeners.
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this$0, R.style.CustomBottomSheetDialogTheme);
                LayoutInflater inflater = LayoutInflater.from(this$0);
                View contentView = inflater.inflate(R.layout.dialog_share, null);

                LinearLayout lnInsta = contentView.findViewById(R.id.ln_insta);
                LinearLayout lnFacebook = contentView.findViewById(R.id.ln_facebook);
                LinearLayout lnWhatApps = contentView.findViewById(R.id.ln_whatApps);
                LinearLayout lnOther = contentView.findViewById(R.id.ln_other);
                LinearLayout lnMessenger = contentView.findViewById(R.id.ln_messenger);
                LinearLayout lnTwitter = contentView.findViewById(R.id.ln_twitter);

                ((ImageView) contentView.findViewById(R.id.img_close)).setOnClickListener(new OptionsClickListener(bottomSheetDialog, 1));
                // Kind 0 of MultiActionClickListener and kind 1 of ShareDialog, ShareHome,
                // ShareFile and ShareMenu are each class's sharing branch; kind 0 of those four
                // would instead run their home, playback or icon actions.
                lnInsta.setOnClickListener(new MultiActionClickListener(this$0, 0));
                // Kind 1 lands in this class's default branch, so this row shares at once instead
                // of opening another sheet.
                lnFacebook.setOnClickListener(new ShareDialogClickListener(this$0, 1));
                lnWhatApps.setOnClickListener(new ShareHomeClickListener(this$0, 1));
                lnOther.setOnClickListener(new ShareFileClickListener(this$0, 1));
                lnTwitter.setOnClickListener(new ShareMenuClickListener(this$0, 1));
                lnMessenger.setOnClickListener(new ActionClickListener(this$0, 1));

                // The content view must be set before show, or the sheet opens without these rows.
                bottomSheetDialog.setContentView(contentView);
                bottomSheetDialog.show();
                break;
            // Any kind other than 0, which the sheet's row uses with 1.
            default:
                this$0 = this.activity;
                NullChecks.checkParameter(this$0, "this$0");
                this$0.shareWithProgress("com.facebook.katana");
                break;
        }
    }
}
