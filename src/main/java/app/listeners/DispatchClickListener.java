/*
 * Routes clicks from many screens through one listener. The constructor stores a target object and
 * an action code, and onClick casts the target to the screen or dialog type that code expects. It
 * then runs that screen's click behaviour by reading and writing its fields directly. Several
 * branches also set the app-open manager's r flag, the shared AdsState.isDialogShowing flag or
 * remote-config values, so their effects reach beyond the clicked screen. Codes 0 to 14 each have
 * a branch, and every other value, negative ones included, is treated as a camera snapshot
 * request.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.AnimationMakerActivity;
import com.zenrarix.Intro.view.IntroView;
import com.zenrarix.Intro.view.OnBoardingActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.ResultSaveCallback;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SettingActivity;
import com.branovex.belbenor.SubscriptionActivity;
import com.branovex.belbenor.blaending.CameraActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.otaliastudios.cameraview.CameraView;

import ads.AdRewardManager;
import ads.InterstitialHolder;
import app.ads.AdsState;
import app.activity.callback.PackageSelectListener;
import app.config.AbTestSettings;
import config.RemoteConfig;
import app.dialog.MessageDialogBuilder;
import app.dialog2.EnhanceSaveDialog;
import app.dialog2.PhotoEnhanceDialog;
import app.dialog2.PurchaseDialogFragment;
import app.handler.PermissionFragment;
import logging.AppLog;
import model.ResultItem;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.dialog3.SavePhotoDialog;
import app.aigenerate.AiGenerateSettingFragment;
import subscription.RefundClickListener;

/**
 * Click handler shared by several screens; {@code action} selects what a click on
 * {@code target}'s view does.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Must be an instance of the type the chosen action casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;
    public final int action;

    public DispatchClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                AibiActivity activity = (AibiActivity) this.target;
                // Only purchased users get r cleared; otherwise the flag keeps its current value.
                if (AppPurchaseManager.getInstance().isPurchased) {
                    AppOpenManager.getInstance().r = false;
                }
                activity.saveClicked = true;
                boolean purchased;
                purchased = AppPurchaseManager.getInstance().isPurchased;
                // selectedVersion picks both the result path and the adapter item, so the dialog
                // always describes one version.
                activity.helper = new EnhanceSaveDialog(activity, activity.getResultPath(activity.selectedVersion), purchased, activity.adapter.getItem(activity.selectedVersion));
                // The callback is attached before show, so it is already in place once the dialog
                // becomes visible.
                activity.helper.callback = new EnhanceSaveDialogCallback(activity);
                activity.helper.show();
                break;
            }
            case 5: {
                PhotoEnhanceDialog dialog = (PhotoEnhanceDialog) this.target;
                // The dismiss listener is notified before the dialog closes itself.
                dialog.getDismissListener().onDismiss();
                dialog.dismissWithCallback();
                break;
            }
            case 3: {
                IntroView introView = (IntroView) this.target;
                introView.uploadingDialog.dismiss();
                AppOpenManager.getInstance().r = true;
                AdsState.isDialogShowing = false;
                // The shared analytics field may still be null here, and then no event is logged.
                FirebaseAnalytics analytics = com.facebook.appevents.i_2.b;
                if (analytics != null) {
                    analytics.logEvent("ENHANCE_CLOSE_UPLOADING_DIALOG", null);
                }

                // The thread is interrupted only when it exists, is not already interrupted and
                // isUploading is true, and in that case the reference is then dropped. A thread
                // whose upload is not flagged as running keeps its reference.
                if (introView.uploadThread != null && !introView.uploadThread.isInterrupted() && introView.isUploading) {
                    Thread thread = introView.uploadThread;
                    if (thread != null) {
                        thread.interrupt();
                    }

                    introView.uploadThread = null;
                }
                break;
            }
            case 11: {
                PremiumPurchaseDialog dialog = (PremiumPurchaseDialog) this.target;
                Context context = dialog.requireContext();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                // Stores the fresh instance in the shared static field, so later branches that
                // only read that field can log too.
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("user_click_sub_weekly", null);
                }

                // Plan 2 pairs with the weekly click event logged above.
                dialog.selectPlan(2);
                break;
            }
            case 6: {
                PermissionFragment fragment = (PermissionFragment) this.target;
                // Requests every permission in the fragment's permissions field in one launch.
                fragment.permissionLauncher.launch(fragment.permissions);
                break;
            }
            case 12: {
                ChoosePhotoActivity activity = (ChoosePhotoActivity) this.target;
                activity.finish();
                break;
            }
            case 13: {
                SettingActivity activity = (SettingActivity) this.target;
                AppOpenManager.getInstance().r = false;
                // r is cleared and pendingSettingsReturn is set before startActivity, so both are
                // already in place when the chooser covers the activity.
                activity.pendingSettingsReturn = true;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                StringBuilder builder = new StringBuilder();
                // The shared text is the store listing link built from this app's package name;
                // for example, a package a.b gives ...details?id=a.b.
                builder.append("https://play.google.com/store/apps/details?id=");
                builder.append(activity.getPackageName());
                intent.putExtra("android.intent.extra.TEXT", builder.toString());
                activity.startActivity(Intent.createChooser(intent, "Share to"));
                // Disabling the share row stops repeat taps from opening more choosers, and this
                // branch never re-enables it.
                activity.findViewById(R.id.llShare).setEnabled(false);
                break;
            }
            case 1: {
                AnimationMakerActivity activity = (AnimationMakerActivity) this.target;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("CLOSE_ANIMATION", null);
                }

                activity.onBackPressed();
                // return ends onClick exactly as break would, since nothing follows the switch.
                return;
            }
            case 10: {
                AiGenerateSettingFragment fragment = (AiGenerateSettingFragment) this.target;
                AppOpenManager.getInstance().r = false;
                fragment.skipAdOnResume = true;
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uri.encode escapes only the subject; the recipient part is passed as written.
                intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("FeedBack")));
                fragment.startActivity(intent);
                // Disables the clicked view itself so it cannot start a second mail intent.
                view.setEnabled(false);
                return;
            }
            case 4: {
                PurchaseDialogFragment dialog = (PurchaseDialogFragment) this.target;
                // The acceptance is saved before the dialog is dismissed.
                RemoteConfig.getInstance().putBoolean("IS_ACCEPT_SECURE", true);
                dialog.dismiss();
                break;
            }
            case 7: {
                MainActivityV2 activity = (MainActivityV2) this.target;
                activity.onAllPhotosClick();
                break;
            }
            case 8: {
                ActivityResult activity = (ActivityResult) this.target;
                if (AppPurchaseManager.getInstance().isPurchased) {
                    AppOpenManager.getInstance().r = false;
                }

                activity.saveClicked = true;
                boolean purchased;
                purchased = AppPurchaseManager.getInstance().isPurchased;
                // Only the item's version goes to SavePhotoDialog, while the AibiActivity branch
                // passes the whole item.
                ResultItem item = activity.adapter.getItem(activity.selectedVersion);
                activity.adDialog = new SavePhotoDialog(activity, activity.getResultPath(activity.selectedVersion), purchased, item.version);
                activity.adDialog.canvasListener = new ResultSaveCallback(activity);
                activity.adDialog.show();
                break;
            }
            case 9: {
                SettingAIActivity activity = (SettingAIActivity) this.target;
                activity.purchaseDialog = new PremiumPurchaseDialog("FROM_SETTING");
                // The shared flag is marked as showing before show is called.
                AdsState.isDialogShowing = true;
                activity.purchaseDialog.setListener(new PackageSelectListener(activity));
                activity.purchaseDialog.show(activity.getSupportFragmentManager(), PremiumPurchaseDialog.TAG);
                break;
            }
            case 2: {
                OnBoardingActivity activity = (OnBoardingActivity) this.target;
                int page = activity.currentPage;
                // Only the last page ends onboarding. Any other page advances by one, e.g.
                // currentPage 1 moves to 2.
                if (page != activity.binding.pager.getAdapter().getCount() - 1) {
                    activity.binding.pager.setCurrentItem(page + 1);
                } else {
                    AppLog.log(activity, "hereeeee");
                    // Purchased users skip ads: onboarding is marked complete in remote config and
                    // the app goes straight to main.
                    if (AppPurchaseManager.getInstance().isPurchased) {
                        RemoteConfig.getInstance().putBoolean("IS_COMPLETE_ONBOARDING", true);
                        activity.goToMain();
                    } else {
                        // Other users finish through OnboardingCompleteAction, which is either run
                        // at once or handed to the interstitial flow.
                        OnboardingCompleteAction finishAction = new OnboardingCompleteAction(activity);
                        if (RemoteConfig.getInstance().getBoolean("show_inter_tutorial", Boolean.TRUE)) {
                            InterstitialHolder interstitial = AbTestSettings.getInstance().tutorialInterstitial;
                            // Show the tutorial interstitial first when one is loaded
                            if (RemoteConfig.getInstance().getBoolean("show_inter_tutorial", Boolean.TRUE) && interstitial != null) {
                                // The finish action goes to the ad manager wrapped in a
                                // CallbackListener rather than being run here.
                                AdRewardManager.getInstance().showInterstitial(activity, interstitial, new CallbackListener(finishAction));
                            } else {
                                finishAction.invoke();
                            }
                        } else {
                            finishAction.invoke();
                        }
                    }
                }
                break;
            }
            case 14: {
                SubscriptionActivity activity = (SubscriptionActivity) this.target;
                // Builds a two-button message dialog whose positive button is labelled with the
                // refund string and calls RefundClickListener.
                MessageDialogBuilder builder = new MessageDialogBuilder(activity);
                String title = activity.getString(R.string.refund);
                builder.title = title;
                String message = activity.getString(R.string.question_refund);
                builder.message = message;
                builder.buttonCount = 2;
                RefundClickListener refundListener = new RefundClickListener(activity);
                builder.positiveButtonTextRes = R.string.refund;
                builder.positiveCallback = refundListener;
                builder.create().show();
                break;
            }
            default: {
                CameraActivity activity = (CameraActivity) this.target;
                // Take a snapshot only when no capture is already running
                if (!activity.engine.T()) {
                    // The start time is recorded before the snapshot task is queued.
                    activity.captureStartTime = System.currentTimeMillis();
                    CameraView cameraView = activity.cameraView;
                    com.otaliastudios.cameraview.e_2.a_2 stub = new com.otaliastudios.cameraview.e_2.a_2();
                    rc.n_2 engine = activity.engine;
                    boolean snapshotFlag = engine.y;
                    // The capture is queued on the engine's d_3 under the label take picture
                    // snapshot, with a fresh stub object and the engine's y value as read at click
                    // time.
                    engine.d_3.h("take picture snapshot", zc.c_2.BIND, new rc.l_2(engine, stub, snapshotFlag));
                }
                break;
            }
        }
    }
}
