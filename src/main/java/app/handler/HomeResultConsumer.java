package app.handler;

import android.app.Dialog;

import androidx.fragment.app.FragmentActivity;

import app.activity.callback.PhotoSource;
import com.devcraft.aiphotoeditor.databinding.FragmentHomeLandingBinding;
import app.dialog2.BaseDialog;
import app.facescan.FaceScanner;
import app.function.ThrowingConsumer;

import com.zenrarix.Intro.view.AnimationMakerActivity;
import com.devcraft.aiphotoeditor.R;

import enhance.EnhanceVersion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import billing.PurchaseResult;
import billing.PurchaseState;

import checks.NullChecks;

/**
 * One consumer for two callbacks, chosen by kind. Kind 0 takes a purchase state; any other kind
 * takes a list of face photos.
 */
public final class HomeResultConsumer implements ThrowingConsumer {
  public final int kind;
  public final HomeLandingFragment fragment;

  public HomeResultConsumer(HomeLandingFragment homeLandingFragment, int i) {
    this.kind = i;
    this.fragment = homeLandingFragment;
  }

  @Override
  public final void accept(Object obj) {
    switch (this.kind) {
      case 0:
        {
          HomeLandingFragment fragment = this.fragment;
          PurchaseState state = (PurchaseState) obj;
          int i = HomeLandingFragment.ZERO;
          NullChecks.checkParameter(fragment, "this$0");
          // Only a PurchaseResult acts, and only while the loading dialog is still showing. Any
          // other state is dropped.
          if (state instanceof PurchaseResult) {
            Dialog dialog = fragment.loadingDialog;
            if (dialog != null && dialog.isShowing()) {
              BaseDialog loadingDialog = fragment.loadingDialog;
              NullChecks.checkNotNull(loadingDialog);
              loadingDialog.dismiss();
              // The animation type opens the animation maker with the chosen image and key. Every
              // other type goes on to enhance.
              if (fragment.enhanceType != EnhanceVersion.ENHANCE_ANIM) {
                fragment.checkAndEnhance();
              } else {
                AnimationMakerActivity.Companion companion = AnimationMakerActivity.Companion;
                FragmentActivity activity = fragment.requireActivity();
                NullChecks.checkExpression(activity, "requireActivity()");
                companion.start(activity, fragment.imagePath, String.valueOf(fragment.animationItem));
              }
            }
          }
          return;
        }
      default:
        {
          HomeLandingFragment fragment = this.fragment;
          Collection collection = (List) obj;
          int i = HomeLandingFragment.ZERO;
          NullChecks.checkParameter(fragment, "this$0");
          NullChecks.checkParameter(collection, "result");
          // Cleared before the checks, so an empty or late result still ends processing.
          fragment.isProcessing = false;
          // Skipped when no faces were found or the fragment's disposables are already disposed.
          if (!collection.isEmpty() && !fragment.disposables.isDisposed()) {
            fragment.photoSource = PhotoSource.FACE_PHOTO;
            ((FragmentHomeLandingBinding) fragment.getBinding()).text2.setText(fragment.getString(R.string.face_photo));
            FaceScanner scanner = FaceScanner.INSTANCE;
            // The list must be an ArrayList, or the cast throws.
            fragment.setPhotos((ArrayList) collection, FaceScanner.MAX_FACES);
            return;
          }
          return;
        }
    }
  }
}
