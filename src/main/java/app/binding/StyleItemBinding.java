/*
 * Holds the views of a style item: a content area with a shapeable image and an icon, and a footer
 * with a label, all passed in already inflated. getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class StyleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView imageView;

  /**
   * Parameters run root, contentLayout, iconView, imageView, footerLayout, labelView, which
   * differs from the field order, so callers must follow this signature.
   */
  public StyleItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconView,
      @NonNull com.google.android.material.imageview.ShapeableImageView imageView,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView labelView) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.iconView = iconView;
    this.imageView = imageView;
    this.footerLayout = footerLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
