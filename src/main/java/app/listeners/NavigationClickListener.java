/*
 * Dispatches one click handler over a set of screen actions chosen by an integer code, with the
 * object each action works on passed in as an untyped target. The constructor stores the code and
 * the target. onClick switches on the code and casts the target to the type that branch expects,
 * so code and target must be paired correctly at construction or the cast throws
 * ClassCastException. Branches finish or start activities, dismiss dialogs, forward results to
 * dialog callbacks and log Firebase Analytics events, and codes outside 0 to 11 fall to the
 * default branch.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.aigenerate.AiGenerateSettingFragment;
import app.dialog2.EnhanceSaveDialog;
import app.dialog2.PhotoEnhanceDialog;
import app.dialog2.RemoveWatermarkDialog;
import app.premium.PremiumPurchaseDialog;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.PreviewResultActivity;
import com.branovex.belbenor.SettingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.tracking.AdTracker;
import enhance.EnhanceVersion;
import app.ads.AdsState;
import model.FaceItem;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value not matched by 0 to 11, including a negative one,
     * reaches the default branch.
     */
    public final int actionId;
    /**
     * Held as Object and cast separately in each branch, so its runtime type must be the one the
     * chosen branch names.
     */
    public final Object target;

    public NavigationClickListener(Object dialog, int actionId) {
        this.actionId = actionId;
        this.target = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0: {
                ChoosePhotoActivityForAnim choosePhotoActivityForAnim = (ChoosePhotoActivityForAnim) target;
                // With no selection the activity stays open, and only a toast asks the user to
                // pick an image.
                if (choosePhotoActivityForAnim.latestItem != null) {
                    Intent intent = new Intent();
                    FaceItem latestItem = choosePhotoActivityForAnim.latestItem;
                    // The result intent carries the selected item's path under this key, and
                    // setResult runs before finish so the result reaches the launching activity.
                    intent.putExtra("PATH_RESULT_FROM_SELECT_OTHER", latestItem.path);
                    choosePhotoActivityForAnim.setResult(Activity.RESULT_OK, intent);
                    choosePhotoActivityForAnim.finish();
                } else {
                    Toast.makeText(
                            choosePhotoActivityForAnim,
                            choosePhotoActivityForAnim.getString(R.string.please_select_image),
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 1:
                ((LanguageActivity) target).finish();
                break;
            case 2: {
                RemoveWatermarkDialog removeWatermarkDialog = (RemoveWatermarkDialog) target;
                Context context = removeWatermarkDialog.context;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                // Stores the analytics instance into the static field i_2.b before logging; each
                // analytics branch in this handler does the same.
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("WATER_MARK_CLICK_X", null);
                }
                // The close event is logged first, and only then is the dialog's listener
                // notified; listener is not null-checked, so it must be set before this click.
                removeWatermarkDialog.listener.onDismiss();
                break;
            }
            case 3: {
                EnhanceSaveDialog enhanceSaveDialog = (EnhanceSaveDialog) target;
                Context context = enhanceSaveDialog.context;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("preview_remove_ads_click", null);
                }
                // Unlike listener in code 2, callback may be null and is then skipped, so
                // getResult(true) is only called when a callback exists.
                EnhanceSaveDialog.ResultCallback listener = enhanceSaveDialog.callback;
                if (listener != null) {
                    listener.onSaved(enhanceSaveDialog.getResult(true));
                }
                break;
            }
            case 4: {
                PhotoEnhanceDialog photoEnhanceDialog = (PhotoEnhanceDialog) target;
                // When offline, the dialog stays open, only a toast is shown, and the dismiss
                // listener is not called.
                if (!AdTracker.isNetworkConnected()) {
                    Toast.makeText(v.getContext(), R.string.must_connect, Toast.LENGTH_SHORT).show();
                } else {
                    // The animation version passes the current animation mode to the listener,
                    // while every other version uses the no-argument onDismiss.
                    if (photoEnhanceDialog.enhanceVersion == EnhanceVersion.ENHANCE_ANIM) {
                        photoEnhanceDialog.getDismissListener().onDismiss(photoEnhanceDialog.getAnimationMode());
                    } else {
                        photoEnhanceDialog.getDismissListener().onDismiss();
                    }
                    // The dialog is closed only after the listener has been notified.
                    photoEnhanceDialog.dismiss();
                }
                break;
            }

            case 5: {
                MainActivityV2 mainActivityV2 = (MainActivityV2) target;
                mainActivityV2.startActivity(new Intent(mainActivityV2, SettingActivity.class));
                break;
            }
            case 6: {
                Dialog dialog = (Dialog) target;
                // Sets flag r on the instance returned by AppOpenManager.e() and clears
                // AdsState.isFakeStateShowing, both before the dialog closes.
                AppOpenManager.e().r = true;
                AdsState.isFakeStateShowing = false;
                dialog.dismiss();
                break;
            }
            case 7: {
                SettingAIActivity settingAIActivity = (SettingAIActivity) target;
                // Sets flag u on the AppOpenManager.e() instance before the app hands off to the
                // store page.
                AppOpenManager.e().u = true;
                // An ACTION_VIEW intent on a Play Store developer page URL, handled by whichever
                // app claims that link.
                settingAIActivity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/developer?id=" + "Sample Apps Studio")));
                break;
            }
            case 8: {
                AiGenerateSettingFragment aiGenerateSettingFragment = (AiGenerateSettingFragment) target;
                aiGenerateSettingFragment.startActivity(
                        new Intent(aiGenerateSettingFragment.requireContext(), LanguageActivity.class)
                );
                break;
            }
            case 9: {
                PremiumPurchaseDialog premiumPurchaseDialog = (PremiumPurchaseDialog) target;
                Context context = premiumPurchaseDialog.getContext();
                // When getContext returns null, only the logging is skipped, and dialogSub is
                // still shown.
                if (context != null) {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                    com.facebook.appevents.i_2.b = analytics;
                    if (analytics != null) {
                        analytics.logEvent("PREMIUM_HOME_BACK", null);
                    }
                }
                premiumPurchaseDialog.dialogSub.show();
                break;
            }
            case 10: {
                PreviewResultActivity previewResultActivity = (PreviewResultActivity) target;
                previewResultActivity.finish();
                break;
            }
            case 11: {
                SettingActivity settingActivity = (SettingActivity) target;
                ((FrameLayout) settingActivity.findViewById(R.id.layout_demo)).setVisibility(View.VISIBLE);
                settingActivity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_demo, new AiGenerateSettingFragment())
                        .commit();
                break;
            }
            default: {
                // Catch-all: any unmatched code treats the target as g0_2 and calls cancel on it.
                com.facebook.internal.g0_2 facebookDialog = (com.facebook.internal.g0_2) target;
                facebookDialog.cancel();
                break;
            }
        }
    }
}
