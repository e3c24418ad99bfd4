/*
 * One click handler serves two dialogs. The mode picks the behaviour, and target carries the
 * object that behaviour needs. In mode 0 the dialog is dismissed, the reward flag in AdsState is
 * cleared, and the enhancement restarts from the EnhanceCallback and EnhanceVersion stored in a
 * ValueHolder pair. In every other mode a PermissionDialog is dismissed and its PermissionCallback
 * is told the user cancelled.
 */
package app.activity.callback;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.EnhanceCallback;

import checks.NullChecks;
import app.ads.AdsState;
import app.dialog3.PermissionCallback;
import app.dialog3.PermissionDialog;
import enhance.EnhanceVersion;
import holder.ValueHolder;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Typed as Object because its class depends on mode: a result listener that is also a
     * ValueHolder for mode 0, a PermissionCallback for any other mode.
     */
    public final Object target;
    public final Dialog dialog;
    public final int mode;

    public DialogClickListener(Dialog dialog, Object target, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.target = target;
    }

    // mode 0 restarts the enhancement on the result screen; any other mode cancels the permission dialog
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                ActivityResult.ResultListener listener = (ActivityResult.ResultListener) target;
                AppOpenManager.e().r = true;
                AdsState.rewardAdActive = false;
                dialog.dismiss();
                // The listener must also be a ValueHolder whose first element is the
                // EnhanceCallback and whose second is the EnhanceVersion, or these casts fail.
                ValueHolder holder = (ValueHolder) listener;
                EnhanceCallback callback = (EnhanceCallback) holder.first;
                callback.activity.startApiCall(callback, (EnhanceVersion) holder.second);
                return;
            }
            default: {
                PermissionDialog dialog = (PermissionDialog) this.dialog;
                PermissionCallback listener = (PermissionCallback) this.target;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                NullChecks.checkNotNullParameter(listener, "$onDialogPermission");
                // The dialog is dismissed before onCancel, so the callback runs with the dialog
                // already closed.
                dialog.dismiss();
                listener.onCancel();
                return;
            }
        }
    }
}
