/*
 * Handles dialog button clicks in one of three ways picked by kind. It can close a time-limit
 * dialog and pass a per-version analytics name, confirm a dialog through a callback with true, or
 * accept a permission prompt. What dialog and callback hold depends on kind, so each construction
 * must pair kind with matching object types or the click throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialog3.PermissionCallback;
import app.dialog3.PermissionDialog;
import enhance.EnhanceVersion;
import app.callbacks.ConfirmCallback;
import app.ads.AdsState;
import checks.NullChecks;

public final class DialogButtonListener implements View.OnClickListener {
  /**
   * Any kind other than 0 or 1 takes the permission branch.
   */
  public final int kind;
  public final Object dialog;
  public final Object callback;

  /**
   * This constructor fixes kind to 1: dismiss the dialog, then confirm with
   * true.
   */
  public DialogButtonListener(Dialog dialog, ConfirmCallback<? super Boolean> resultCallback) {
    this.kind = 1;
    this.dialog = dialog;
    this.callback = resultCallback;
  }

  /**
   * The argument order is callback first, then dialog. For the permission kind, the dialog slot
   * holds the PermissionCallback and the callback slot holds the PermissionDialog.
   */
  public DialogButtonListener(Object callback, Object dialog, int kind) {
    this.kind = kind;
    this.callback = callback;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        EnhanceVersion enhanceVersion = (EnhanceVersion) callback;
        Dialog dialog = (Dialog) this.dialog;
        AppOpenManager.e().r = true;
        AdsState.adsEnabled = false;
        // Only ENHANCE_V2 and ENHANCE_V3 pass a name to the shared analytics instance, and only
        // when that instance is non-null. Any other version, null included, just dismisses.
        if (enhanceVersion ==
            EnhanceVersion.ENHANCE_V2) {
          FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
          if (firebaseAnalytics != null) {
            firebaseAnalytics.a("DIALOG_LIMIT_TIME_CLOSE_V2", null);
          }
        } else {
          if (enhanceVersion ==
              EnhanceVersion.ENHANCE_V3) {
            FirebaseAnalytics firebaseAnalytics2 = com.facebook.appevents.i_2.b;
            if (firebaseAnalytics2 != null) {
              firebaseAnalytics2.a("DIALOG_LIMIT_TIME_CLOSE_V3", null);
            }
          }
        }
        dialog.dismiss();
        break;
      }
      case 1: {
        Dialog dialog = (Dialog) this.dialog;
        ConfirmCallback<? super Boolean> confirmCallback = (ConfirmCallback) this.callback;
        NullChecks.checkNotNullParameter(dialog, "$dialog");
        NullChecks.checkNotNullParameter(confirmCallback, "$callback");
        AppOpenManager.e().r = true;
        AdsState.adsEnabled = false;
        // Dismisses before invoking the callback, so the callback runs with the dialog already
        // closed.
        dialog.dismiss();
        confirmCallback.invoke(true);
        break;
      }
      default: {
        PermissionDialog permissionDialog = (PermissionDialog) this.callback;
        PermissionCallback permissionCallback = (PermissionCallback) this.dialog;
        NullChecks.checkNotNullParameter(permissionDialog, "this$0");
        NullChecks.checkNotNullParameter(permissionCallback, "$onDialogPermission");
        permissionDialog.dismiss();
        permissionCallback.onAccept();
        break;
      }
    }
  }
}
