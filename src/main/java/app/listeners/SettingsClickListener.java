/*
 * Routes clicks from settings, language, dialog and camera screens, with kind choosing both the
 * action and what target is cast to. The language branch saves the chosen index and code, switches
 * the process default locale and restarts the app flow in a fresh task. Other branches forward to
 * dialog listeners, open purchase or external pages, or pass analytics names to a
 * FirebaseAnalytics instance. That instance is held in a static field that other listeners in this
 * package also read.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.LanguageActivity;
import com.zenrarix.Intro.view.OnBoardingActivity;
import com.zenrarix.Intro.view.intro.IntroActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.blaending.CameraActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialog2.EnhanceSaveDialog;
import app.dialog2.PhotoEnhanceDialog;
import app.dialog2.RemoveWatermarkDialog;
import app.premium.PremiumPurchaseDialog;
import app.aigenerate.AiGenerateSettingFragment;
import app.binding.SettingAiBinding;
import logging.AppLog;
import app.config.LocaleHelper;
import app.tracking.AdTracker;
import app.ads.AdsState;
import checks.NullChecks;

import java.util.Locale;
import java.util.Objects;

/**
 * Same dispatch as ActionClickListener: kind decides what target is cast to.
 * Values past 8 expect a CameraActivity.
 */
public final class SettingsClickListener implements View.OnClickListener {
  /**
   * Negative values also reach the default branch, along with anything above 8.
   */
  public final int kind;
  public final Object target;

  public SettingsClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        LanguageActivity languageActivity = (LanguageActivity) target;
        int i = LanguageActivity.DEFAULT_INDEX;
        Objects.requireNonNull(languageActivity);
        Log.e("LanguageActivity", "onClick: " + languageActivity.selectedCode);
        // A negative index means nothing is picked. The click then only shows a toast, and the
        // screen stays open.
        int savedRateStatus = languageActivity.selectedIndex;
        if (savedRateStatus >= 0) {
          String languageAbbreviation;
          Log.e("TAG", "setSaveLanguage: " + savedRateStatus);
          languageAbbreviation = LocaleHelper.getLanguageCode(savedRateStatus);
          // Both the index and the code go into the same "data" preferences file with apply, which
          // writes in the background. They are therefore not guaranteed to be on disk when the
          // next activity starts.
          SharedPreferences.Editor edit = languageActivity.getSharedPreferences("data", 0).edit();
          edit.putInt("languageindex", savedRateStatus);
          edit.apply();
          Configuration configuration = new Configuration();
          Locale locale = new Locale(languageAbbreviation);
          Log.e("setLocale", android.support.v4.media.e_2.j("setLocale: ").append(locale.getLanguage()).toString());
          SharedPreferences.Editor edit2 = languageActivity.getSharedPreferences("data", 0).edit();
          edit2.putString("language", languageAbbreviation);
          edit2.apply();
          // Locale.setDefault affects the whole process, and updateConfiguration rewrites the base
          // context's resources so strings load in the new language.
          Locale.setDefault(locale);
          configuration.locale = locale;
          languageActivity.getBaseContext()
              .getResources()
              .updateConfiguration(configuration, null);
          // The activity finishes before the next one starts. FLAG_ACTIVITY_CLEAR_TASK below also
          // removes every other activity in the task, so pressing back cannot return to a screen
          // in the old language.
          languageActivity.finish();
          Intent intent;
          // On first launch the flow goes to its tutorial, carrying IMAGE_PATH: onboarding for the
          // new main screen, the intro for the older one. Later changes go to
          // the main screen: mainScreenType "new" picks MainActivityOp3, any other value picks
          // MainActivityV2.
          if (languageActivity.fromFirstLaunch) {
            intent = new Intent(languageActivity, AppLog.mainScreenType.equals("new") ? OnBoardingActivity.class : IntroActivity.class);
            String imagePath = languageActivity.getIntent().getStringExtra("IMAGE_PATH");
            languageActivity.getIntent().getBooleanExtra("IS_FROM_OTHER", true);
            intent.putExtra("IMAGE_PATH", imagePath);
            // IS_FROM_OTHER is always sent as true, whatever the incoming intent carried.
            intent.putExtra("IS_FROM_OTHER", true);
            intent.putExtra("first", true);
          } else if (AppLog.mainScreenType.equals("new")) {
            intent = new Intent(languageActivity, MainActivityOp3.class);
          } else {
            intent = new Intent(languageActivity, MainActivityV2.class);
          }
          // REFRESH is added for all three destinations.
          intent.putExtra("REFRESH", true);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TASK);
          languageActivity.startActivity(intent);
        } else {
          Toast.makeText(languageActivity, languageActivity.getString(R.string.please_choose_your_language), Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 1: {
        RemoveWatermarkDialog removeWatermarkDialog = (RemoveWatermarkDialog) target;
        int i = RemoveWatermarkDialog.defaultCountdown;
        NullChecks.checkNotNullParameter(removeWatermarkDialog, "this$0");
        Context context = removeWatermarkDialog.context;
        NullChecks.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The instance is stored in the static field that DialogButtonListener and
        // RewardDialogClickListener read and null-check later.
        com.facebook.appevents.i_2.b = firebaseAnalytics;
        if (firebaseAnalytics != null) {
          firebaseAnalytics.a("pop_up_video_start_click", null);
        }
        // The dialog does not dismiss itself here; what happens next is up to its listener.
        removeWatermarkDialog.listener.onWatchAdClick();
        break;
      }
      case 2: {
        EnhanceSaveDialog saveDialog = (EnhanceSaveDialog) target;
        int i = EnhanceSaveDialog.BASE_ID;
        NullChecks.checkNotNullParameter(saveDialog, "this$0");
        EnhanceSaveDialog.ResultCallback saveListener = saveDialog.callback;
        // With no callback this click does nothing, and the dialog stays open.
        if (saveListener != null) {
          saveListener.onCancel();
        }
        break;
      }
      case 3: {
        PhotoEnhanceDialog photoDialog = (PhotoEnhanceDialog) target;
        int i = PhotoEnhanceDialog.DEFAULT_TYPE;
        NullChecks.checkNotNullParameter(photoDialog, "this$0");
        // Passes the dialog's current animation mode to its dismiss listener instead of dismissing
        // directly.
        photoDialog.getDismissListener().onDismiss(photoDialog.getAnimationMode());
        break;
      }
      case 4: {
        Dialog builder = (Dialog) target;
        int i = ActivityResult.DEFAULT_VALUE;
        AppOpenManager.e().r = true;
        AdsState.adsEnabled = false;
        builder.dismiss();
        break;
      }
      case 5: {
        MainActivityOp3 mainActivityOp3 = (MainActivityOp3) target;
        int i = MainActivityOp3.DEFAULT_INT;
        NullChecks.checkNotNullParameter(mainActivityOp3, "this$0");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivityOp3);
        com.facebook.appevents.i_2.b = firebaseAnalytics;
        if (firebaseAnalytics != null) {
          firebaseAnalytics.a("user_view_sub", null);
        }
        // Offline, only the toast appears. The user_view_sub name has already been passed
        // regardless of network state.
        if (!AdTracker.isNetworkAvailable()) {
          Toast.makeText(mainActivityOp3, mainActivityOp3.getString(R.string.must_connect), Toast.LENGTH_SHORT).show();
        } else {
          mainActivityOp3.showPurchaseDialog("_FROM_PRO_MAIN");
          FirebaseAnalytics firebaseAnalytics2 = com.facebook.appevents.i_2.b;
          if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.a("IAP_OPEN_IAP_DIALOG_IN_MAIN", null);
          }
        }
        break;
      }
      case 6: {
        SettingAIActivity settingAIActivity = (SettingAIActivity) target;
        int i = SettingAIActivity.DEFAULT_FLAG;
        NullChecks.checkNotNullParameter(settingAIActivity, "this$0");
        AppOpenManager.e().u = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(NullChecks.stringPlus("mailto:feedback@mail.example?subject=", Uri.encode("FeedBack"))));
        // After the mail intent starts, the feedback row in the binding is disabled, and this
        // class never re-enables it.
        settingAIActivity.startActivity(intent);
        ((SettingAiBinding) settingAIActivity.getBinding()).llSendFeedBack
            .setEnabled(false);
        break;
      }
      case 7: {
        AiGenerateSettingFragment aiGenerateSettingFragment = (AiGenerateSettingFragment) target;
        int i = AiGenerateSettingFragment.INITIAL_STATE;
        NullChecks.checkNotNullParameter(aiGenerateSettingFragment, "this$0");
        AppOpenManager.e().r = false;
        // skipAdOnResume is set before startActivity, so it is already true by the time the
        // fragment returns to the foreground.
        aiGenerateSettingFragment.skipAdOnResume = true;
        aiGenerateSettingFragment.startActivity(new Intent(Intent.ACTION_VIEW,
            Uri.parse(NullChecks.stringPlus("http://play.google.com/store/apps/developer?id=", "Example Apps"))));
        break;
      }
      case 8: {
        PremiumPurchaseDialog premiumDialog = (PremiumPurchaseDialog) target;
        NullChecks.checkNotNullParameter(premiumDialog, "this$0");
        Context context = premiumDialog.requireContext();
        NullChecks.checkNotNullExpressionValue(context, "requireContext()");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        com.facebook.appevents.i_2.b = firebaseAnalytics;
        if (firebaseAnalytics != null) {
          firebaseAnalytics.a("user_click_sub_yearly", null);
        }
        premiumDialog.selectPlan(0);
        break;
      }
      default: {
        ComponentActivity cameraActivity = (CameraActivity) target;
        int i = CameraActivity.DEFAULT_VALUE;
        // The default branch simply hands off to the camera screen's back handling.
        cameraActivity.onBackPressed();
        break;
      }
    }
  }
}
