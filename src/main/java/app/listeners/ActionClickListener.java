/*
 * Routes a single click to one of thirteen actions chosen by kind, each treating target as a
 * specific screen, dialog or fragment and calling into it. The actions cover navigation, sharing,
 * dismissing dialogs, opening external pages and saving an edited photo. Several branches set the
 * static AdsState.adsEnabled or fields on AppOpenManager.e() before closing or leaving a screen,
 * so those changes are process-wide rather than local to the caller. The photo-save branch writes
 * a history file through AdTracker, hands its path to the dialog's callback, and only afterwards
 * recycles the dialog's bitmaps.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.ads.control.admob.AppOpenManager;
import com.zenrarix.Intro.view.LandingActivity;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.aigenerate.activity.SettingAIActivity;
import com.devcraft.aiphotoeditor.R;
import com.branovex.belbenor.SettingActivity;

import app.ads.AdsState;
import checks.NullChecks;
import config.RemoteConfig;
import app.dialog2.DiscardDialog;
import app.dialog2.EnhanceSaveDialog;
import app.dialog2.PurchaseDialogFragment;
import app.dialog2.SaveAnimationDialog;
import app.dialog3.SavePhotoDialog;
import app.handler.ConfirmDialog;
import logging.AppLog;
import app.premium.PremiumPurchaseDialog;
import app.support.StickerEventHandler;
import app.tracking.AdTracker;

import java.io.File;
import java.util.Objects;

/**
 * One click handler shared by many screens: kind picks the branch and fixes what
 * target must be. A mismatched pair fails with ClassCastException on the click, not when the
 * listener is built.
 */
public final class ActionClickListener implements View.OnClickListener {
  /**
   * Fixed at construction. Any value outside 0 to 11, negatives included, reaches the default
   * branch and needs a SettingActivity.
   */
  public final int kind;
  public final Object target;

  public ActionClickListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    // Each branch casts first and null-checks second. Because casting null never fails, a null
    // target gets past the cast and reaches the null check.
    switch (kind) {
      case 0: {
        LandingActivity this$landing = (LandingActivity) target;
        NullChecks.checkNotNullParameter(this$landing, "this$0");
        this$landing.onNextClick();
        break;
      }
      case 1: {
        ShareAibiActivity shareAibiActivity = (ShareAibiActivity) target;
        NullChecks.checkNotNullParameter(shareAibiActivity, "this$0");
        // Passes one fixed target package name, so pointing the share at another app means
        // changing only this string.
        shareAibiActivity.shareWithProgress("com.facebook.orca");
        break;
      }
      case 2: {
        DiscardDialog discardDialog = (DiscardDialog) target;
        NullChecks.checkNotNullParameter(discardDialog, "this$0");
        // The static flag stays false after the dialog closes, because this branch never sets it
        // back.
        AdsState.adsEnabled = false;
        discardDialog.dismiss();
        break;
      }
      case 3: {
        SaveAnimationDialog saveAnimationDialog = (SaveAnimationDialog) target;
        NullChecks.checkNotNullParameter(saveAnimationDialog, "this$0");
        // Only forwards the click. This branch leaves dismissing to the listener or the dialog.
        saveAnimationDialog.getListener().onSaveClick();
        break;
      }
      case 4: {
        PurchaseDialogFragment dialogFragment = (PurchaseDialogFragment) target;
        NullChecks.checkNotNullParameter(dialogFragment, "this$0");
        AppOpenManager.e().u = true;
        Intent intent = new Intent(
            "android.intent.action.VIEW",
            Uri.parse("https://terms.example/p/terms-conditions.html"));
        // requireActivity throws IllegalStateException when the fragment is not attached, so a
        // click after detach crashes instead of doing nothing.
        dialogFragment.requireActivity().startActivity(intent);
        break;
      }
      case 5: {
        ConfirmDialog confirmDialog = (ConfirmDialog) target;
        NullChecks.checkNotNullParameter(confirmDialog, "this$0");
        confirmDialog.dismiss();
        break;
      }
      case 6: {
        MainActivityV2 mainActivityV2 = (MainActivityV2) target;
        MainActivityV2.Companion companion = MainActivityV2.COMPANION;
        NullChecks.checkNotNullParameter(mainActivityV2, "this$0");
        mainActivityV2.onAllPhotosClick();
        break;
      }
      case 7: {
        // Here target is the dialog itself, not an enclosing screen, so any Dialog works for this
        // kind.
        Dialog builder = (Dialog) target;
        MainActivityV2.Companion companion = MainActivityV2.COMPANION;
        NullChecks.checkNotNullParameter(builder, "$dialog");
        AppOpenManager.e().r = true;
        AdsState.adsEnabled = false;
        builder.dismiss();
        break;
      }
      case 8: {
        MainActivityOp3 mainActivityOp3 = (MainActivityOp3) target;
        NullChecks.checkNotNullParameter(mainActivityOp3, "this$0");
        mainActivityOp3.resetState();
        break;
      }
      case 9: {
        SettingAIActivity settingAIActivity = (SettingAIActivity) target;
        NullChecks.checkNotNullParameter(settingAIActivity, "this$0");
        // Opens the subscription management page with a plain ACTION_VIEW intent. If no app can
        // handle it, startActivity throws ActivityNotFoundException.
        settingAIActivity.startActivity(new Intent().setAction(Intent.ACTION_VIEW)
                                           .setData(Uri.parse("https://play.google.com/store/account/subscriptions")));
        break;
      }
      case 10: {
        SavePhotoDialog savePhotoDialog = (SavePhotoDialog) target;
        NullChecks.checkNotNullParameter(savePhotoDialog, "this$0");
        // A null callback skips all saving, but the bitmaps are still recycled and the dialog is
        // still dismissed below.
        EnhanceSaveDialog.ResultCallback resultCallback = savePhotoDialog.canvasListener;

        if (resultCallback != null) {
          String imagePath;
          AppLog.log(savePhotoDialog,
              android.support.v4.media.e_2.j("getResult: ").append(savePhotoDialog.scaledBitmap)
                  .append(' ')
                  .append(savePhotoDialog.imagePath)
                  .toString());

          // Saves the result, adding the watermark only when the remote config enables it
          if (!RemoteConfig.getInstance()
                  .getBoolean("ui_watermask", Boolean.valueOf(true))) {
            // Without the watermark, an existing scaledBitmap is written to a new history file.
            // With no scaledBitmap, the dialog's current imagePath is passed on unchanged.
            if (savePhotoDialog.scaledBitmap == null) {
              imagePath = savePhotoDialog.imagePath;
            } else {
              AdTracker aiTool = AdTracker.INSTANCE;
              Context context = savePhotoDialog.getContext();
              NullChecks.checkNotNullExpressionValue(context, "context");
              File resultFile = AdTracker.createHistoryFile(context);
              Bitmap scaledBitmap = savePhotoDialog.scaledBitmap;
              NullChecks.checkNotNull(scaledBitmap);
              aiTool.saveBitmapToFile(scaledBitmap, resultFile);
              String absolutePath = resultFile.getAbsolutePath();
              NullChecks.checkNotNullExpressionValue(absolutePath, "{\n                val re\u2026bsolutePath\n            }");
              imagePath = absolutePath;
            }
          } else if (savePhotoDialog.scaledBitmap == null) {
            // Watermark path with no scaled bitmap. The original bitmap gets the watermark only
            // when the image is not enhanced and versionEnhance has an ordinal other than 2. If
            // either condition fails, imagePath is reused and no file is written.
            if (!savePhotoDialog.enhanced && savePhotoDialog.versionEnhance.ordinal() != 2) {
              AdTracker aiTool = AdTracker.INSTANCE;
              File resultFileHQ = AdTracker.createHistoryFile(savePhotoDialog.getContext());
              Bitmap bitmap = savePhotoDialog.originalBitmap;
              Bitmap bitmap2 = BitmapFactory.decodeResource(savePhotoDialog.getContext().getResources(),
                  R.drawable.water_mark_2);
              NullChecks.checkNotNullExpressionValue(bitmap2, "decodeResource(mContext.\u2026 R.drawable.water_mark_2)");
              aiTool.saveBitmapToFile(StickerEventHandler.drawWatermark(bitmap, bitmap2), resultFileHQ);
              String absolutePath = resultFileHQ.getAbsolutePath();
              NullChecks.checkNotNullExpressionValue(absolutePath, "{\n                    va\u2026utePath\n                }");
              imagePath = absolutePath;
            } else {
              imagePath = savePhotoDialog.imagePath;
            }
          } else {
            AdTracker aiTool = AdTracker.INSTANCE;
            File resultFile = AdTracker.createHistoryFile(savePhotoDialog.getContext());
            Bitmap scaledBitmapWatermarked;
            // Same exemption, applied to the scaled bitmap. For example, enhanced false with
            // ordinal 1 draws the watermark onto scaledBitmap, while enhanced true writes
            // scaledBitmap as it is.
            if (savePhotoDialog.versionEnhance.ordinal() != 2 && !savePhotoDialog.enhanced) {
              Bitmap scaledBitmap = savePhotoDialog.scaledBitmap;
              NullChecks.checkNotNull(scaledBitmap);
              Bitmap watermark = BitmapFactory.decodeResource(savePhotoDialog.getContext().getResources(),
                  R.drawable.water_mark_2);
              NullChecks.checkNotNullExpressionValue(watermark, "decodeResource(\n        \u2026                        )");
              scaledBitmapWatermarked = StickerEventHandler.drawWatermark(scaledBitmap, watermark);
            } else {
              scaledBitmapWatermarked = savePhotoDialog.scaledBitmap;
              NullChecks.checkNotNull(scaledBitmapWatermarked);
            }
            aiTool.saveBitmapToFile(scaledBitmapWatermarked, resultFile);
            String path = resultFile.getAbsolutePath();
            NullChecks.checkNotNullExpressionValue(path, "resultFile.absolutePath");
            imagePath = path;
          }
          // Runs before the recycling below, so the callback receives only a path and must not
          // expect the dialog's bitmaps to stay usable.
          resultCallback.onSaved(imagePath);
        }
        // Recycling must come after saveBitmapToFile, since recycling first would hand a recycled
        // bitmap to the save. originalBitmap is recycled on every path, even those that never used
        // it.
        AdTracker.recycleBitmap(savePhotoDialog.originalBitmap);
        Bitmap bitmap = savePhotoDialog.scaledBitmap;
        if (bitmap != null) {
          AdTracker.recycleBitmap(bitmap);
        }
        savePhotoDialog.dismiss();
        break;
      }
      case 11: {
        PremiumPurchaseDialog premiumPurchaseDialog = (PremiumPurchaseDialog) target;
        NullChecks.checkNotNullParameter(premiumPurchaseDialog, "this$0");
        Intent intent = new Intent(Intent.ACTION_VIEW,
            Uri.parse("https://terms.example/p/terms-conditions.html"));
        // Starts the terms page from the fragment itself rather than from its activity, unlike
        // kind 4.
        premiumPurchaseDialog.startActivity(intent);
        break;
      }
      default: {
        SettingActivity settingActivity = (SettingActivity) target;
        Objects.requireNonNull(settingActivity);
        // Unlike the dialog-closing branches, this sets that AppOpenManager.e() field to false
        // before handing off to a mailto intent.
        AppOpenManager.e().r = false;
        settingActivity.pendingSettingsReturn = true;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The subject is encoded with Uri.encode before it is appended to the mailto URI.
        intent.setData(Uri.parse(android.support.v4.media.e_2.j("mailto:feedback@mail.example?subject=")
                .append(Uri.encode("FeedBack"))
                .toString()));
        settingActivity.startActivity(intent);
        // After launch the feedback row is disabled, so further taps on it do nothing; this class
        // never re-enables it.
        settingActivity.findViewById(R.id.llSendFeedBack)
            .setEnabled(false);
        break;
      }
    }
  }
}
