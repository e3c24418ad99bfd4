/*
 * Serves as a second shared click listener. The constructor stores a target and an action code,
 * and onClick casts the target to the type that code expects. It then runs that screen's action,
 * such as going back, sharing the app link, opening a save or purchase dialog, or switching
 * camera. Codes 0 to 10 have branches, and any other value treats the target as a CameraActivity
 * and flips its camera. Many branches log a Firebase event after refreshing the shared static
 * analytics field with FirebaseAnalytics.getInstance.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.AnimationMakerActivity;
import com.zenrarix.Intro.view.LandingActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.ChoosePhotoActivity;
import com.branovex.belbenor.SettingActivity;
import com.branovex.belbenor.SubscriptionActivity;
import com.branovex.belbenor.blaending.CameraActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.AdsState;
import app.binding.SettingAiBinding;
import app.dialog2.BaseDialog;
import app.dialog2.SaveAnimationDialog;
import app.handler.HomeLandingFragment;
import app.handler.LandingFragment;
import logging.AppLog;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import app.aigenerate.AiGenerateSettingFragment;
import app.tracking.AdTracker;

/**
 * Click handler shared by several screens; {@code action} selects what a click on
 * {@code target}'s view does.
 */
public final class WrappedClickListener implements View.OnClickListener {
    /**
     * Its runtime type must match the cast in the branch for action, or the click throws
     * ClassCastException.
     */
    public final Object target;
    public final int action;

    public WrappedClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                AibiActivity activity = (AibiActivity) this.target;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("ENHANCE_BACK", null);
                }

                // One back tap logs two events, and each one fetches the instance again and
                // rewrites the shared field before logging.
                analytics = FirebaseAnalytics.getInstance(activity);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("preview_back", null);
                }

                activity.onBackPressed();
                break;
            }
            case 9: {
                SettingActivity activity = (SettingActivity) this.target;
                AppOpenManager.getInstance().r = false;
                activity.pendingSettingsReturn = true;
                // The developer page link opens as a plain VIEW intent, with r cleared and
                // pendingSettingsReturn set first.
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("http://play.google.com/store/apps/developer?id=Example Apps")));
                break;
            }
            case 4: {
                ActivityResult activity = (ActivityResult) this.target;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("ENHANCE_BACK", null);
                }

                // animateProgressOut is called before onBackPressed, so the progress animation is
                // started first.
                activity.animateProgressOut();
                activity.onBackPressed();
                return;
            }
            case 6: {
                AiGenerateSettingFragment fragment = (AiGenerateSettingFragment) this.target;
                AppOpenManager.getInstance().r = false;
                // Both flags are set before the chooser starts.
                fragment.skipAdOnResume = true;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                StringBuilder builder = new StringBuilder();
                builder.append("https://play.google.com/store/apps/details?id=");
                // The package name comes from the fragment's context, which gives the same store
                // link as the activity share branches.
                Context context = fragment.requireContext();
                String packageName = context.getPackageName();
                builder.append(packageName);
                String text = builder.toString();
                intent.putExtra("android.intent.extra.TEXT", text);
                fragment.startActivity(Intent.createChooser(intent, "Share to"));
                // The clicked view is disabled so only one chooser opens from it.
                view.setEnabled(false);
                return;
            }
            case 1: {
                AnimationMakerActivity activity = (AnimationMakerActivity) this.target;
                // Purchased users save the video at once, and others see a SaveAnimationDialog
                // first.
                if (AppPurchaseManager.getInstance().isPurchased) {
                    activity.saveVideo();
                } else {
                    // An existing dialog is dismissed and dropped only when it is showing. One
                    // that is not showing is simply replaced by the new instance below.
                    if (activity.saveDialog != null) {
                        boolean showing;
                        showing = activity.saveDialog.isShowing();
                        if (showing) {
                            BaseDialog dialog = activity.saveDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            activity.saveDialog = null;
                        }
                    }

                    activity.saveDialog = new SaveAnimationDialog(activity, new SaveDialogCallback(activity));
                    activity.saveDialog.show();
                    // The shared dialog-showing flag is set only on this non-purchased path.
                    AdsState.isDialogShowing = true;
                    return;
                }
                return;
            }
            case 7: {
                PremiumPurchaseDialog dialog = (PremiumPurchaseDialog) this.target;
                Context context = dialog.requireContext();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("user_click_sub_monthly", null);
                }

                // Plan 1 pairs with the monthly click event logged above.
                dialog.selectPlan(1);
                return;
            }
            case 3: {
                MainActivityV2 activity = (MainActivityV2) this.target;
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("user_view_sub", null);
                }

                // Without a network only a toast shows. With one, the package dialog opens with
                // the source tag _FROM_PRO_MAIN.
                if (!AdTracker.isNetworkAvailable()) {
                    Toast.makeText(activity, activity.getString(R.string.must_connect),
                            Toast.LENGTH_SHORT).show();
                } else {
                    activity.showPackageDialog("_FROM_PRO_MAIN");
                    // The shared field was refreshed at the top of this branch, so this second
                    // event is logged whenever getInstance returned an instance.
                    FirebaseAnalytics sharedAnalytics = com.facebook.appevents.i_2.b;
                    if (sharedAnalytics != null) {
                        sharedAnalytics.logEvent("IAP_OPEN_IAP_DIALOG_IN_MAIN", null);
                    }
                }
                return;
            }
            case 10: {
                SubscriptionActivity activity = (SubscriptionActivity) this.target;
                activity.finish();
                return;
            }
            case 8: {
                ChoosePhotoActivity activity = (ChoosePhotoActivity) this.target;
                Intent result = new Intent();
                result.putExtra("PATH_RESULT_FROM_SELECT_OTHER", activity.mode);
                // The caller gets the selected path under this key.
                activity.setResult(Activity.RESULT_OK, result);
                // setResult is called before finish, which is the order Android needs for the
                // caller to receive the result.
                activity.finish();
                return;
            }
            case 5: {
                SettingAIActivity activity = (SettingAIActivity) this.target;
                // This branch sets the app-open manager's u flag, not r as the other share
                // branches do.
                AppOpenManager.getInstance().u = true;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                StringBuilder builder = new StringBuilder();
                builder.append("https://play.google.com/store/apps/details?id=");
                builder.append(activity.getPackageName());
                String text = builder.toString();
                intent.putExtra("android.intent.extra.TEXT", text);
                activity.startActivity(Intent.createChooser(intent, "Share to"));
                ((SettingAiBinding) activity.getBinding()).shareButton.setEnabled(false);
                break;
            }
            case 2: {
                LandingFragment fragment = (LandingFragment) this.target;
                // Logs the fragment's version, then logs landing_page_click and opens the home
                // landing screen in the host activity. requireActivity must return a
                // LandingActivity, or the cast below fails.
                AppLog.log(fragment, "addFragment HomeLanding: " + fragment.version);
                Context context = fragment.requireContext();
                FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
                com.facebook.appevents.i_2.b = analytics;
                if (analytics != null) {
                    analytics.logEvent("landing_page_click", null);
                }

                LandingActivity activity = (LandingActivity) fragment.requireActivity();
                String version = fragment.version;
                Bundle arguments = new Bundle();
                // The landing version is handed to the new fragment under home_landing_version.
                arguments.putString("home_landing_version", version);
                Fragment homeFragment;
                try {
                    // Reflection needs HomeLandingFragment to have an accessible no-argument
                    // constructor. Its two checked exceptions are rethrown unwrapped through
                    // sneakyThrow.
                    homeFragment = HomeLandingFragment.class.newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw sneakyThrow(e);
                }
                homeFragment.setArguments(arguments);
                activity.addFragment((HomeLandingFragment) homeFragment);
                break;
            }
            default: {
                CameraActivity activity = (CameraActivity) this.target;
                qc.e_2 facing = activity.engine.getFacing();
                qc.e_2 back = qc.e_2.BACK;
                // Toggle between the back and front camera
                if (facing == back) {
                    activity.engine.setFacing(qc.e_2.FRONT);
                } else {
                    activity.engine.setFacing(back);
                }
                return;
            }
        }

    }

    /** Rethrows a checked exception unchanged, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased type parameter is unchecked, so the original throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw sneakyThrow(e) so
        // the compiler sees the branch end.
        throw (T) thrown;
    }

}
