/*
 * Handles the confirm button of a reward dialog for two screens. On the result screen it opens the
 * purchase dialog with a source tag chosen by enhance version. On the enhance screen it starts the
 * enhance call and then tries to show a reward ad. Both paths set the shared AdsState.adsEnabled
 * static and end by dismissing the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.AibiActivity;
import com.zenrarix.Intro.view.UploadResultListener;
import com.zenrarix.aigenerate.activity.ActivityResult;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.belbenor.listeners.BaseActivity;
import app.ads4.AdIdProvider;
import enhance.EnhanceVersion;
import admodel.RewardAdVersion;
import reward.RewardAdConfig;
import ads.AdRewardManager;
import app.ads.AdsState;

import java.util.Objects;

/**
 * A nonzero kind casts activity to ActivityResult and opens the purchase dialog.
 * Zero casts it to AibiActivity and starts the enhance call.
 */
public final class RewardDialogClickListener implements View.OnClickListener {
  public final int kind;
  public final EnhanceVersion enhanceVersion;
  public final Dialog dialog;
  public final BaseActivity activity;


  public RewardDialogClickListener(BaseActivity activity, EnhanceVersion enhanceVersion, Dialog dialog, int kind) {
    this.kind = kind;
    this.activity = activity;
    this.enhanceVersion = enhanceVersion;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      ActivityResult activityResult = (ActivityResult) activity;
      EnhanceVersion enhanceVersion = this.enhanceVersion;
      Dialog dialog = this.dialog;
      Objects.requireNonNull(activityResult);
      AppOpenManager.e().r = true;
      AdsState.adsEnabled = false;
      // ENHANCE_V2 and ENHANCE_V3 get their own tags. Any other version, null included, falls
      // through to the base-result tag.
      if (enhanceVersion == EnhanceVersion.ENHANCE_V2) {
        activityResult.showPurchaseDialog("_FROM_V2_FREE");
        FirebaseAnalytics firebaseAnalytics = com.facebook.appevents.i_2.b;
        if (firebaseAnalytics != null) {
          firebaseAnalytics.a("IAP_SHOW_AT_V2_FREE", null);
        }
      } else
        if (enhanceVersion == EnhanceVersion.ENHANCE_V3) {
          activityResult.showPurchaseDialog("_FROM_V3_FREE");
          FirebaseAnalytics firebaseAnalytics2 = com.facebook.appevents.i_2.b;
          if (firebaseAnalytics2 != null) {
            firebaseAnalytics2.a("IAP_SHOW_AT_V3_FREE", null);
          }
        } else {
          activityResult.showPurchaseDialog("_FROM_BASE_RESULT");
          FirebaseAnalytics firebaseAnalytics3 = com.facebook.appevents.i_2.b;
          if (firebaseAnalytics3 != null) {
            firebaseAnalytics3.a("IAP_SHOW_AT_BASE_RESULT", null);
          }
        }
      // Dismissal comes last, after the purchase dialog has been requested.
      dialog.dismiss();
      return;
    }

    AibiActivity aibiActivity = (AibiActivity) activity;
    EnhanceVersion enhanceVersion = this.enhanceVersion;
    Dialog dialog = this.dialog;
    Objects.requireNonNull(aibiActivity);

    // adsEnabled is false only while callEnhanceApi runs and is set back to true right after. The
    // reward ad below is therefore shown with ads enabled.
    AppOpenManager.e().r = true;
    AdsState.adsEnabled = false;
    aibiActivity.callEnhanceApi(new UploadResultListener(
          aibiActivity, enhanceVersion), enhanceVersion);
    AppOpenManager.e().r = false;
    AdsState.adsEnabled = true;


    AdIdProvider enhanceConfig = AdIdProvider.DEFAULT;
    // The reward ad is looked up by the default ad id, not by enhanceVersion. A null result skips
    // the ad, but the dialog is still dismissed.
    RewardAdVersion rewardAdEnhanceVersion = RewardAdConfig.INSTANCE.getRewardAd(enhanceConfig.getAdId());
    Log.i("AibiActivity", "showAdsRewardEnhance - rewardAdEnhanceVersion: " + rewardAdEnhanceVersion + "rewardAdEnhanceVersion: " + enhanceVersion);
    if (rewardAdEnhanceVersion != null) {
      Log.i("AibiActivity", android.support.v4.media.e_2.j("showAdsRewardEnhance - rewardAdEnhanceVersion ready: ").append(rewardAdEnhanceVersion.isReady()).toString());
      AdRewardManager.getInstance().showRewardAd(aibiActivity, rewardAdEnhanceVersion, new EnhanceRewardAdListener(aibiActivity));
    }

    dialog.dismiss();
  }
}
