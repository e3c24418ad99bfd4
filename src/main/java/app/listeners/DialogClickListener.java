/*
 * Dismiss handler for a dialog, chosen by type. Types 0 and 1 both set AppOpenManager.e().r to
 * true and clear AdsState.dialogShowing before dismissing; type 1 also null-checks the dialog. Any
 * other type only dismisses.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.main.MainActivityV2;

import app.ads.AdsState;
import checks.NullChecks;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog dialog = this.dialog;
                AppOpenManager.e().r = true;
                AdsState.dialogShowing = false;
                dialog.dismiss();
                return;
            case 1:
                Dialog dialog2 = this.dialog;
                NullChecks.checkParameterNotNull(dialog2, "$dialog");
                AppOpenManager.e().r = true;
                AdsState.dialogShowing = false;
                dialog2.dismiss();
                return;
            default:
                Dialog dialog3 = this.dialog;
                MainActivityV2.Companion companion = MainActivityV2.Companion;
                NullChecks.checkParameterNotNull(dialog3, "$dialog");
                // This branch leaves both flags as they were, so a caller that needs them reset
                // must use type 0 or 1.
                dialog3.dismiss();
                return;
        }
    }
}
