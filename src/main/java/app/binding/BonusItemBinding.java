package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor order is root, titleView, optionsLayout, subtitleView, imageView, labelView. Three
 * of these are TextViews, so swapping any two of them still compiles.
 */
public final class BonusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageView;

  public BonusItemBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView,
      @NonNull LinearLayout optionsLayout, @NonNull TextView subtitleView,
      @NonNull com.google.android.material.imageview.ShapeableImageView imageView,
      @NonNull TextView labelView) {
    this.root = root;
    this.titleView = titleView;
    this.optionsLayout = optionsLayout;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
