/*
 * Handles taps on the home screen's photo grid: after a 500 ms debounce it records the chosen
 * path, marks the item selected and decides what to open. Sample photos open AibiActivity with a
 * result path from SampleFiles, animation enhance opens the enhance dialog, and other types go to
 * checkAndEnhance, the enhance dialog or a picker with a retry listener. That choice depends on
 * premium status, remote config flags and free-use counters. The is_special_version flag selects
 * between two branches that read those counters from different sources; lastActionTime is stamped
 * after every accepted tap.
 */
package app.handler;

import static enhance.EnhanceVersion.ENHANCE_ANIM;
import static enhance.EnhanceVersion.ENHANCE_ART_V1;
import static enhance.EnhanceVersion.ENHANCE_ART_V4;
import static enhance.EnhanceVersion.ENHANCE_BASE;

import android.content.Context;

import app.purchase.AppPurchaseManager;

import com.zenrarix.Intro.view.AibiActivity;

import config.RemoteConfig;

import ui.adapter.FaceAdapter;

import samples.SampleFiles;

import model.FaceItem;

import checks.NullChecks;

public final class PhotoChooseListener implements FaceAdapter.ItemClickListener {
  public final HomeLandingFragment fragment;

  public PhotoChooseListener(HomeLandingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(FaceItem image, int position) {
    HomeLandingFragment fragment = this.fragment;
    NullChecks.checkParameter(fragment, "this$0");
    // isSample is taken from the item before the debounce check, so it updates even on ignored
    // taps.
    if (image != null) {
      fragment.isSample = image.original;
    }
    // Taps within 500 ms of the last accepted action are ignored; for example, with the last
    // action at 1000, a tap at 1400 gives 400 and is dropped, while one at 1600 passes.
    if (System.currentTimeMillis() - fragment.lastActionTime > 500) {
      // A null item gets past the isSample step but fails here once the debounce passes.
      NullChecks.checkNotNull(image);
      String checkExpression = image.path;
      NullChecks.checkExpression(checkExpression, "image!!.path");
      fragment.imagePath = checkExpression;
      FaceAdapter faceAdapter = fragment.choosePhotoAdapter;
      if (faceAdapter == null) {
        // choosePhotoAdapter must be initialized before any tap is handled, otherwise this throws.
        NullChecks.throwUninitialized("choosePhotoAdapter");
        throw null;
      }
      faceAdapter.select(position);
      RemoteConfig config = RemoteConfig.getInstance();
      // In this branch the debounce time is stamped before dispatch as well as after it.
      if (config.getBoolean("is_special_version", Boolean.FALSE)) {
        fragment.lastActionTime = System.currentTimeMillis();
        // Samples skip premium and quota checks and open AibiActivity directly, with the result
        // path SampleFiles derives from the enhance type and sample name.
        if (fragment.isSample) {
          if (fragment.enhanceType != ENHANCE_ANIM) {
            Context requireContext = fragment.requireContext();
            String str = fragment.imagePath;
            SampleFiles sampleFiles = SampleFiles.instance;
            Context requireContext2 = fragment.requireContext();
            NullChecks.checkExpression(requireContext2, "requireContext()");
            AibiActivity.launch(
                requireContext,
                str,
                sampleFiles.resultPath(
                    requireContext2,
                    fragment.enhanceType,
                    sampleFiles.sampleName(fragment.imagePath)),
                fragment.enhanceType.toString(),
                fragment.isSample ,
                true
            );
          } else {
            fragment.showEnhanceDialog(true, false);
          }
        } else if (fragment.enhanceType != ENHANCE_ANIM) {
          if (AppPurchaseManager.getInstance().isPremium) {
            fragment.checkAndEnhance();
          } else {
            // When free_no_ads_art1_paint1 is on, which is the default, and the type is ART_V4 or
            // ART_V1, the picker opens at once; otherwise the free-use counters decide.
            if (!RemoteConfig.getInstance()
                .getBoolean("free_no_ads_art1_paint1", Boolean.TRUE)
                || fragment.enhanceType != ENHANCE_ART_V4 && fragment.enhanceType != ENHANCE_ART_V1) {
              // The dialog shows only when neither free route is open: ART_V4 is free while
              // API_ART_4_FREE_NUMBER_USED is below its total (default 3) and
              // free_enhance_paint_v1 is on, and ART_V1 likewise with a default total of 5 and
              // free_enhance_art_v1. For example, ART_V4 with 2 of 3 used and the flag on makes
              // the first group false, so the picker opens.
              if ((RemoteConfig.getInstance().getLong("API_ART_4_FREE_NUMBER_USED", 0L)
                          >= RemoteConfig.getInstance()
                          .getLong("API_ART_4_FREE_NUMBER_TOTAL", 3L)
                      || fragment.enhanceType != ENHANCE_ART_V4
                      || !RemoteConfig.getInstance()
                      .getBoolean("free_enhance_paint_v1", Boolean.FALSE))
                  && (RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_USED", 0L)
                          >= RemoteConfig.getInstance().getLong("API_ART_1_FREE_NUMBER_TOTAL", 5L)
                      || fragment.enhanceType != ENHANCE_ART_V1
                      || !RemoteConfig.getInstance()
                      .getBoolean("free_enhance_art_v1", Boolean.FALSE))) {
                fragment.showEnhanceDialog(false, false);
              } else {
                fragment.showPicker(
                    fragment.enhanceType,
                    new HomeLandingRetryListener(fragment, fragment.enhanceType));
              }
            } else {
              fragment.showPicker(
                  fragment.enhanceType,
                  new HomeLandingRetryListener(fragment, fragment.enhanceType));
            }
          }
        } else if (AppPurchaseManager.getInstance().isPremium) {
            fragment.showEnhanceDialog(false, true);
        } else {
            fragment.showEnhanceDialog(false, false);
        }
      } else {
        String imagePath;
        // Outside the special version the counters come from com.facebook.internal.e_2.d_3,
        // comparing k with j and g with f, rather than from remote config.
        if (fragment.enhanceType != ENHANCE_ANIM) {
          if (fragment.isSample) {
            Context requireContext3 = fragment.requireContext();
            imagePath = fragment.imagePath;
            SampleFiles sampleFiles = SampleFiles.instance;
            Context requireContext4 = fragment.requireContext();
            NullChecks.checkExpression(requireContext4, "requireContext()");
            AibiActivity.launch(
                requireContext3,
                imagePath,
                sampleFiles.resultPath(
                    requireContext4,
                    fragment.enhanceType,
                    sampleFiles.sampleName(fragment.imagePath)),
                fragment.enhanceType.toString(),
                fragment.isSample,
                true);
          } else {
            boolean condition =
                RemoteConfig.getInstance().getBoolean("is_special_version", Boolean.FALSE);
            if (!condition) {
              com.facebook.internal.e_2 limitsManager = com.facebook.internal.e_2.d_3;
              // The outer test fails only for ART_V4 with free_enhance_paint_v1 on,
              // free_no_ads_art1_paint1 off and k not below j, or the matching ART_V1 case with g
              // and f; those go to checkAndEnhance for premium users and to the dialog for others.
              if ((limitsManager.k() < limitsManager.j()
                      || fragment.enhanceType != ENHANCE_ART_V4
                      || !RemoteConfig.getInstance()
                      .getBoolean("free_enhance_paint_v1", Boolean.FALSE)
                      || RemoteConfig.getInstance()
                      .getBoolean("free_no_ads_art1_paint1", Boolean.TRUE))
                  && (limitsManager.g() < limitsManager.f()
                      || fragment.enhanceType != ENHANCE_ART_V1
                      || !RemoteConfig.getInstance()
                      .getBoolean("free_enhance_art_v1", Boolean.FALSE)
                      || RemoteConfig.getInstance()
                      .getBoolean("free_no_ads_art1_paint1", Boolean.TRUE))) {
                // The picker opens for ENHANCE_BASE, or for ART_V4 or ART_V1 when its free flag
                // and free_no_ads_art1_paint1 are both on and its counter is still below the
                // limit, for example k 1 and j 3; any other case goes by premium status.
                if (fragment.enhanceType != ENHANCE_BASE
                    && (limitsManager.k() >= limitsManager.j()
                        || fragment.enhanceType != ENHANCE_ART_V4
                        || !RemoteConfig.getInstance()
                        .getBoolean("free_enhance_paint_v1", Boolean.FALSE)
                        || !RemoteConfig.getInstance()
                        .getBoolean("free_no_ads_art1_paint1", Boolean.TRUE))
                    && (limitsManager.g() >= limitsManager.f()
                        || fragment.enhanceType != ENHANCE_ART_V1
                        || !RemoteConfig.getInstance()
                        .getBoolean("free_enhance_art_v1", Boolean.FALSE)
                        || !RemoteConfig.getInstance()
                        .getBoolean("free_no_ads_art1_paint1", Boolean.TRUE))) {
                  if (AppPurchaseManager.getInstance().isPremium) {
                    fragment.checkAndEnhance();
                  } else {
                    fragment.showEnhanceDialog(false, false);
                  }
                } else {
                  fragment.showPicker(
                      fragment.enhanceType, new HomeLandingRetryListener(fragment, fragment.enhanceType));
                }
              } else if (AppPurchaseManager.getInstance().isPremium) {
                fragment.checkAndEnhance();
              } else {
                fragment.showEnhanceDialog(false, false);
              }
            } else if (AppPurchaseManager.getInstance().isPremium) {
              fragment.checkAndEnhance();
            } else {
              fragment.showEnhanceDialog(false, false);
            }
          }
        } else if (fragment.isSample) {
          fragment.showEnhanceDialog(true, false);
        } else if (AppPurchaseManager.getInstance().isPremium) {
          fragment.showEnhanceDialog(false, true);
        } else {
          fragment.showEnhanceDialog(false, false);
        }
      }
      // Stamping after dispatch starts the 500 ms window for the next tap.
      fragment.lastActionTime = System.currentTimeMillis();
    }
  }
}
