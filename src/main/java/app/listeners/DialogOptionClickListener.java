/*
 * Option-button handler for several dialogs, chosen by type, where each branch dismisses its
 * dialog. Type 0 resumes an enhancement request, while type 1 and the default branch report TRUE
 * to a callback. Type 2 opens the system app-details screen for this package. Types 0 and 1 also
 * set AppOpenManager.e().r to true and clear AdsState.dialogShowing, while type 2 sets r to false
 * and leaves dialogShowing alone.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.UploadResultListener;
import com.zenrarix.Intro.view.main.MainActivityV2;

import app.ads.AdsState;
import app.dialog2.BaseDialog;
import checks.NullChecks;
import enhance.EnhanceVersion;
import app.dialog3.ExitConfirmDialog;
import app.ads.ImpressionHandler;
import kotlin.jvm.functions.Function1;

public final class DialogOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final Object target;

    /**
     * target's class depends on type: 0 needs an AibiActivity.Marker that is an ImpressionHandler,
     * 1 a Function1, 2 a MainActivityV2, and others a Function1 with an
     * ExitConfirmDialog as dialog. A mismatch throws ClassCastException in onClick.
     */
    public DialogOptionClickListener(Dialog dialog2, Object target, int type) {
        this.type = type;
        this.dialog = dialog2;
        this.target = target;
    }

    /**
     * Shortcut constructor that fixes type at 2, pairing the activity with the settings branch.
     */
    public DialogOptionClickListener(MainActivityV2 mainActivityV2, Dialog dialog2) {
        this.type = 2;
        this.target = mainActivityV2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Dialog dialog2 = this.dialog;
                AibiActivity.Marker marker = (AibiActivity.Marker) this.target;
                AppOpenManager.e().r = true;
                AdsState.dialogShowing = false;
                dialog2.dismiss();
                // The marker must be an ImpressionHandler whose payload is an UploadResultListener
                // and whose extra is an EnhanceVersion. The listener's own activity then receives
                // both, after the dialog is dismissed.
                ImpressionHandler impressionHandler = (ImpressionHandler) marker;
                UploadResultListener uploadResultListener = (UploadResultListener) impressionHandler.payload;
                EnhanceVersion enhanceVersion = (EnhanceVersion) impressionHandler.extra;
                uploadResultListener.activity.callEnhanceApi(uploadResultListener, enhanceVersion);
                return;
            case 1:
                Dialog dialog3 = this.dialog;
                Function1 resultCallback = (Function1) this.target;
                NullChecks.checkParameterNotNull(dialog3, "$dialog");
                NullChecks.checkParameterNotNull(resultCallback, "$callback");
                AppOpenManager.e().r = true;
                AdsState.dialogShowing = false;
                dialog3.dismiss();
                // The callback receives Boolean.TRUE after dismissal; no branch here passes FALSE.
                resultCallback.invoke(Boolean.TRUE);
                return;
            case 2:
                MainActivityV2 mainActivityV2 = (MainActivityV2) this.target;
                Dialog dialog4 = this.dialog;
                MainActivityV2.Companion companion = MainActivityV2.Companion;
                NullChecks.checkParameterNotNull(mainActivityV2, "this$0");
                NullChecks.checkParameterNotNull(dialog4, "$dialog");
                AppOpenManager.e().r = false;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // Builds a "package:<this app's package name>" URI so the settings screen opens on
                // this app. isGotoSetting is set to true after startActivity returns, then the
                // dialog is dismissed.
                intent.setData(Uri.fromParts("package", mainActivityV2.getPackageName(), (String) null));
                mainActivityV2.startActivity(intent);
                mainActivityV2.isGotoSetting = true;
                dialog4.dismiss();
                return;
            default:
                // In this branch the dialog must be an ExitConfirmDialog, or the cast throws
                // ClassCastException.
                BaseDialog baseDialog = (ExitConfirmDialog) this.dialog;
                Function1 resultCallback2 = (Function1) this.target;
                NullChecks.checkParameterNotNull(baseDialog, "this$0");
                NullChecks.checkParameterNotNull(resultCallback2, "$calback");
                baseDialog.dismiss();
                resultCallback2.invoke(Boolean.TRUE);
                return;
        }
    }
}
