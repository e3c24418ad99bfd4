/*
 * Handles a button click on one of several dialogs by choosing a branch from action and casting
 * the two stored objects to the types that branch expects. Action 0 closes a dialog tied to an
 * enhance version and may log an analytics event first. Action 1 and every other value dismiss a
 * DiscardDialog and then run a Kotlin callback; only action 1 also clears the shared
 * dialog-showing flag.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsState;
import config.RemoteConfig;
import app.dialog2.DiscardDialog;
import enhance.EnhanceVersion;

/** Click handler for dialog buttons that need two captured values. */
public final class DiscardDialogClickListener implements View.OnClickListener {
    /**
     * The types of first and second depend on action: 0 takes an EnhanceVersion and a Dialog, 1 a
     * DiscardDialog and a Function1, and any other value a DiscardDialog and a Function0. A
     * mismatch throws ClassCastException on click.
     */
    public final Object first;
    public final Object second;
    public final int action;

    public DiscardDialogClickListener(Object first, Object second, int action) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 1: {
                DiscardDialog discardDialog = (DiscardDialog) this.first;
                // Kotlin's Function1: callers pass Kotlin lambdas as well as l_2 callbacks.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.second;
                AdsState.isDialogShowing = false;
                discardDialog.dismiss();
                // The callback runs only after the dialog is dismissed, and it always receives
                // true.
                callback.invoke(Boolean.TRUE);
                break;
            }
            // Java matches case labels by value, so this default still only catches actions other
            // than 0 and 1, even though it is written before case 0.
            default: {
                DiscardDialog discardDialog = (DiscardDialog) this.first;
                kotlin.jvm.functions.Function0<?> dismiss = (kotlin.jvm.functions.Function0<?>) this.second;
                discardDialog.dismiss();
                dismiss.invoke();
                break;
            }
            case 0: {
                EnhanceVersion enhanceVersion = (EnhanceVersion) this.first;
                Dialog dialog = (Dialog) this.second;
                // The event is logged only when the version has a usage count above zero, is not
                // the base version, and the remote flag is off. The flag defaults to true, so no
                // event is logged when the key is absent.
                if (AdsState.getUsageCount(enhanceVersion) > 0L && enhanceVersion !=
                        EnhanceVersion.ENHANCE_BASE && !RemoteConfig.getInstance().getBoolean("show_close_on_uploading_dialog"
                        , Boolean.TRUE)) {
                    StringBuilder builder = new StringBuilder();
                    builder.append("USER_CLICK_CLOSE_SELECTION_DIALOG_IN_AIBI_AT");
                    String versionName = enhanceVersion.toString();
                    builder.append(versionName);
                    // The event name is the fixed prefix followed directly by the version's
                    // toString, with no separator.
                    String event = builder.toString();
                    FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
                    if (analytics != null) {
                        analytics.logEvent(event, null);
                    }
                }

                AppOpenManager.getInstance().r = true;
                AdsState.isDialogShowing = false;
                dialog.dismiss();
            }
        }

    }
}
