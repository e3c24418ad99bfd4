/*
 * Routes clicks for another set of screens through one handler keyed by an integer code, with the
 * acted-on object stored as an untyped target. onClick switches on the code and casts the target
 * to the type that branch expects, so code and target must be paired correctly when the listener
 * is built or a ClassCastException follows. Branches toggle album-list visibility, close sheets
 * and dialogs, pass a subscribe action to a dialog listener, and open settings or the Play Store
 * subscriptions page. The default branch copies a token to the clipboard, so codes outside 0 to 8
 * go there.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import app.binding.ListGridBinding;
import app.dialog2.RemoveWatermarkDialog;
import app.premium.InappPurchaseDialog;
import app.premium.PremiumPurchaseDialog;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.Intro.view.main.MainAibiActivity;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SettingActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class OptionsClickListener implements View.OnClickListener {
    /**
     * Chooses the branch; any value other than 0 to 8 reaches the clipboard branch.
     */
    public final int actionId;

    /**
     * Cast separately in each branch, so its runtime type must match what the code's branch
     * expects.
     */
    public final Object target;

    public OptionsClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                ChoosePhotoActivityForAnim choosePhotoActivityForAnim = (ChoosePhotoActivityForAnim) target;
                ListGridBinding binding = choosePhotoActivityForAnim.binding;
                // Toggle: a visible list is hidden along with its divider, and otherwise both are
                // shown; isAlbumListShown is kept equal to the list's new visibility in both arms.
                if (binding.list.getVisibility() == View.VISIBLE) {
                    binding.list.setVisibility(View.GONE);
                    binding.divider.setVisibility(View.GONE);
                    choosePhotoActivityForAnim.isAlbumListShown = false;
                } else {
                    choosePhotoActivityForAnim.binding.list.setVisibility(View.VISIBLE);
                    choosePhotoActivityForAnim.binding.divider.setVisibility(View.VISIBLE);
                    choosePhotoActivityForAnim.isAlbumListShown = true;
                }
                break;
            }
            case 1: {
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) target;
                // Dismisses the sheet first, then sets flag r on the AppOpenManager.e() instance.
                bottomSheetDialog.dismiss();
                AppOpenManager.e().r = true;
                break;
            }
            case 2: {
                RemoveWatermarkDialog removeWatermarkDialog = (RemoveWatermarkDialog) target;
                Handler handler = removeWatermarkDialog.handler;
                Runnable updateRunnable = removeWatermarkDialog.updateRunnable;
                // Removes any pending posts of updateRunnable from handler, so no further updates
                // run once subscribe is clicked.
                handler.removeCallbacks(updateRunnable);
                Context context = removeWatermarkDialog.context;
                // Two separate events are logged in order, each after its instance is stored into
                // static field i_2.b; both lookups use the same dialog context.
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("WATER_MARK_CLICK_SUB", null);
                }
                Context dialogContext = removeWatermarkDialog.context;
                FirebaseAnalytics subAnalytics = FirebaseAnalytics.getInstance(dialogContext);
                com.facebook.appevents.i_2.b = subAnalytics;
                if (subAnalytics != null) {
                    subAnalytics.logEvent("pop_up_rw_sub_click", null);
                }
                // listener is not null-checked, so it must be set before this click.
                removeWatermarkDialog.listener.onSubscribe();
                break;
            }
            case 3: {
                MainActivityV2 mainActivityV2 = (MainActivityV2) target;
                mainActivityV2.onPhotoTypeClick();
                break;
            }
            case 4: {
                MainAibiActivity mainAibiActivity = (MainAibiActivity) target;
                mainAibiActivity.startActivity(new Intent(mainAibiActivity, SettingActivity.class));
                break;
            }
            case 5: {
                SettingAIActivity settingAIActivity = (SettingAIActivity) target;
                settingAIActivity.finish();
                break;
            }
            case 6: {
                InappPurchaseDialog inappPurchaseDialog = (InappPurchaseDialog) target;
                Context context = inappPurchaseDialog.getContext();
                // With a null context only the logging is skipped, and the dialog is still
                // dismissed.
                if (context != null) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                    com.facebook.appevents.i_2.b = analytics;
                    if (analytics != null) {
                        analytics.logEvent("PREMIUM_HOME_BACK", null);
                    }
                }
                inappPurchaseDialog.dismiss();
                break;
            }
            case 7: {
                PremiumPurchaseDialog premiumPurchaseDialog = (PremiumPurchaseDialog) target;
                // Opens the Play Store subscription management page
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                premiumPurchaseDialog.startActivity(intent);
                break;
            }
            case 8: {
                ChoosePhotoActivity choosePhotoActivity = (ChoosePhotoActivity) target;
                // The same toggle as code 0, but on albumList and overlayView, and no state flag
                // records it.
                if (choosePhotoActivity.albumList.getVisibility() == View.VISIBLE) {
                    choosePhotoActivity.albumList.setVisibility(View.GONE);
                    choosePhotoActivity.overlayView.setVisibility(View.GONE);
                } else {
                    choosePhotoActivity.albumList.setVisibility(View.VISIBLE);
                    choosePhotoActivity.overlayView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                SettingActivity settingActivity = (SettingActivity) target;
                // getSystemService with "clipboard" yields a ClipboardManager or null, and on null
                // nothing is copied or logged.
                ClipboardManager clipboardManager = (ClipboardManager) settingActivity.getSystemService("clipboard");
                // The token is wrapped as plain text labelled "FCM Token"; the ClipData is built
                // even when no clipboard is available.
                ClipData data = ClipData.newPlainText("FCM Token", settingActivity.fcmToken);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(data);
                    // A successful copy is logged at error level under the tag "TAG".
                    Log.e("TAG", "init: TOKEN SUCCESS");
                }
                break;
            }
        }
    }
}
