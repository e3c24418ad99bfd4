/*
 * Routes clicks from many screens through one listener class: the constructor stores a target and
 * a kind, and onClick casts the target to the type that kind expects and runs that screen's
 * action. Kinds 0 to 10 each have their own case; any other kind treats the target as
 * com.facebook.login.h_2 and calls its d method. The caller must pair each kind with a target of
 * the matching type, since a mismatch only shows up as a ClassCastException when the view is
 * clicked. Several cases write a FirebaseAnalytics instance into the static field
 * com.facebook.appevents.i_2.b, and others read that field without setting it.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SettingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsState;
import app.dialog2.EnhanceSaveDialog;
import app.dialog2.PhotoEnhanceDialog;
import app.dialog2.RemoveWatermarkDialog;
import app.dialog3.ExitConfirmDialog;
import app.premium.InappPurchaseDialog;
import app.premium.PremiumPurchaseDialog;
import checks.NullChecks;
import config.RemoteConfig;
import enhance.EnhanceVersion;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick; values 0 to 10 have their own case and every other value goes
     * to the default.
     */
    public final int kind;
    /**
     * Cast in onClick to the class kind names, so it must be an instance of that class.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Used by the first row of the share sheet built in ShareDialogClickListener; it
            // shares straight to a fixed package id through shareWithProgress.
            case 0: {
                ShareAibiActivity this$0 = (ShareAibiActivity) target;
                int defaultValue = ShareAibiActivity.DEFAULT_VALUE;
                NullChecks.checkParameter(this$0, "this$0");
                this$0.shareWithProgress("com.instagram.android");
                break;
            }
            case 1: {
                RemoveWatermarkDialog this$0 = (RemoveWatermarkDialog) target;
                int defaultCountdown = RemoveWatermarkDialog.defaultCountdown;
                NullChecks.checkParameter(this$0, "this$0");

                // Before each call, the analytics instance is fetched again from the dialog's
                // context and stored in the static field. A null result skips only that call, and
                // listener.onDismiss still runs.
                FirebaseAnalytics b = FirebaseAnalytics.getInstance(this$0.context);
                com.facebook.appevents.i_2.b = b;
                if (b != null) {
                    b.a("WATER_MARK_NO_THANKS", null);
                }

                FirebaseAnalytics b2 = FirebaseAnalytics.getInstance(this$0.context);
                com.facebook.appevents.i_2.b = b2;
                if (b2 != null) {
                    b2.a("pop_up_rw_no_thank_click", null);
                }
                this$0.listener.onDismiss();
                break;
            }
            case 2: {
                EnhanceSaveDialog this$0 = (EnhanceSaveDialog) target;
                int baseId = EnhanceSaveDialog.BASE_ID;
                NullChecks.checkParameter(this$0, "this$0");

                FirebaseAnalytics b = FirebaseAnalytics.getInstance(this$0.context);
                com.facebook.appevents.i_2.b = b;
                if (b != null) {
                    b.a("preview_save_click", null);
                }
                // The callback, when set, receives getResult(false) before release and dismiss;
                // release and dismiss run whether or not a callback was set.
                EnhanceSaveDialog.ResultCallback callback = this$0.callback;
                if (callback != null) {
                    callback.onStyleChanged(this$0.getResult(false));
                }
                this$0.release();
                this$0.dismiss();
                break;
            }
            case 3: {
                PhotoEnhanceDialog this$0 = (PhotoEnhanceDialog) target;
                int defaultType = PhotoEnhanceDialog.DEFAULT_TYPE;
                NullChecks.checkParameter(this$0, "this$0");

                // The event is sent only when all three hold: getElapsed is positive, the version
                // is not ENHANCE_BASE, and the remote flag show_close_button_dialog is false
                // (FALSE is the default passed). dismissWithCallback runs in every case.
                if (AdsState.getElapsed(this$0.enhanceVersion) > 0L) {
                    EnhanceVersion enhanceVersion = this$0.enhanceVersion;
                    EnhanceVersion enhanceVersion2 = EnhanceVersion.ENHANCE_BASE;
                    if (enhanceVersion != enhanceVersion2 && !RemoteConfig.getInstance().getBoolean("show_close_button_dialog", Boolean.FALSE)) {
                        // The event name is the fixed prefix joined with the current enhance
                        // version, so each version yields its own event.
                        String concat = NullChecks.concat("USER_CLICK_CLOSE_SELECTION_DIALOG_IN_MAIN_AT_", this$0.enhanceVersion);
                        NullChecks.checkParameter(concat, "event");
                        // The static field is read without being refreshed here, so nothing is
                        // sent unless an earlier click or screen already set it.
                        FirebaseAnalytics b = com.facebook.appevents.i_2.b;
                        if (b != null) {
                            b.a(concat, null);
                        }
                    }
                }
                this$0.dismissWithCallback();
                break;
            }
            case 4: {
                MainActivityOp3 this$0 = (MainActivityOp3) target;
                int defaultInt = MainActivityOp3.DEFAULT_INT;
                NullChecks.checkParameter(this$0, "this$0");

                Intent i = new Intent(this$0, SettingAIActivity.class);
                this$0.startActivity(i);
                break;
            }
            case 5: {
                SettingAIActivity this$0 = (SettingAIActivity) target;
                int defaultFlag = SettingAIActivity.DEFAULT_FLAG;
                NullChecks.checkParameter(this$0, "this$0");

                Intent i = new Intent(this$0, LanguageActivity.class);
                this$0.startActivity(i);
                break;
            }
            case 6: {
                ExitConfirmDialog this$0 = (ExitConfirmDialog) target;
                int defaultCode = ExitConfirmDialog.DEFAULT_CODE;
                NullChecks.checkParameter(this$0, "this$0");
                this$0.dismiss();
                break;
            }
            case 7: {
                InappPurchaseDialog this$0 = (InappPurchaseDialog) target;
                int defaultInt = InappPurchaseDialog.DEFAULT_INT;
                NullChecks.checkParameter(this$0, "this$0");
                // The dialog is dismissed first; the context is then null-checked before fetching
                // analytics, and the listener, if any, is asked for the weekly package.
                this$0.dismiss();

                Context context = this$0.getContext();
                if (context != null) {
                    FirebaseAnalytics b = FirebaseAnalytics.getInstance(context);
                    com.facebook.appevents.i_2.b = b;
                    if (b != null) {
                        b.a("PREMIUM_HOME_CONTINUE", null);
                    }
                }
                InappPurchaseDialog.PurchaseListener listener = this$0.getListener();
                if (listener != null) {
                    listener.onPurchase("WEEKLY_PACKAGE");
                }
                break;
            }
            case 8: {
                PremiumPurchaseDialog this$0 = (PremiumPurchaseDialog) target;
                NullChecks.checkParameter(this$0, "this$0");

                // Two events go out from the static field: the plain name, then the same name
                // joined with clickAt, which tells which entry point opened the dialog.
                FirebaseAnalytics b = com.facebook.appevents.i_2.b;
                if (b != null) {
                    b.a("IAP_CLICK_CONTINUE", null);
                }
                String concat = NullChecks.concat("IAP_CLICK_CONTINUE", this$0.clickAt);
                NullChecks.checkParameter(concat, "event");
                FirebaseAnalytics b2 = com.facebook.appevents.i_2.b;
                if (b2 != null) {
                    b2.a(concat, null);
                }
                // Plan 1 maps to month_new_op3_trial, plan 2 to week_new_op3, and any other value,
                // 0 or out of range included, to year_new_op3_trial, which is then passed to
                // trackEvent.
                int plan = this$0.selectedPlan;
                String packageName;
                if (plan != 1) {
                    if (plan != 2) {
                        packageName = "year_new_op3_trial";
                    } else {
                        packageName = "week_new_op3";
                    }
                } else {
                    packageName = "month_new_op3_trial";
                }
                this$0.trackEvent(packageName);
                break;
            }
            case 9: {
                ChoosePhotoActivity this$0 = (ChoosePhotoActivity) target;
                // Both views follow albumList's visibility: if the list is VISIBLE both become
                // GONE, and if it is GONE or INVISIBLE both become VISIBLE, whatever overlayView's
                // own state was.
                if (this$0.albumList.getVisibility() == View.VISIBLE) {
                    this$0.albumList.setVisibility(View.GONE);
                    this$0.overlayView.setVisibility(View.GONE);
                } else {
                    this$0.albumList.setVisibility(View.VISIBLE);
                    this$0.overlayView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 10: {
                // Unlike most cases, this one and the album toggle skip the checkParameter call on
                // the target.
                SettingActivity this$0 = (SettingActivity) target;
                int defaultCode = SettingActivity.defaultCode;
                Intent i = new Intent(this$0, LanguageActivity.class);
                this$0.startActivity(i);
                break;
            }
            // Reached for every kind other than 0 to 10; the static config field it reads is not
            // used further here.
            default: {
                com.facebook.login.h_2 this$0 = (com.facebook.login.h_2) target;
                com.facebook.login.h_2.a_2 config = com.facebook.login.h_2.n;
                NullChecks.checkParameter(this$0, "this$0");
                this$0.d();
                break;
            }
        }
    }
}
