/*
 * Holds the remove-watermark dialog's views as non-null final fields that the constructor fills
 * once. getRoot returns the ConstraintLayout passed as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_remove_water_mark: the premium button, the close image, the ad countdown row and its
 * text, and the no-thanks button.
 */
public final class DialogRemoveWatermarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout icPremium;

  @NonNull
  public final ImageView imgRemoveDialog;

  @NonNull
  public final ConstraintLayout llAdsCountDown;

  @NonNull
  public final TextView noThanks;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Each argument goes to the field of the same name; swapping two views of the same type, such as
   * the two TextViews, would compile but bind the wrong view.
   */
  public DialogRemoveWatermarkBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout icPremium, @NonNull ImageView imgRemoveDialog,
      @NonNull ConstraintLayout llAdsCountDown, @NonNull TextView noThanks,
      @NonNull TextView tvCountDown) {
    this.root = root;
    this.icPremium = icPremium;
    this.imgRemoveDialog = imgRemoveDialog;
    this.llAdsCountDown = llAdsCountDown;
    this.noThanks = noThanks;
    this.tvCountDown = tvCountDown;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout received first by the constructor.
    return root;
  }
}
