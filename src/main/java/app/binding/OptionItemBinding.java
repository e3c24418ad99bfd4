/*
 * Holds an option item's ConstraintLayout root with its FrameLayout container, options row and
 * label text, all built elsewhere; getRoot returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout optionsLayout;

  /**
   * optionsLayout comes before labelView here, although the fields are declared the other way
   * round, so arguments must follow this signature.
   */
  public OptionItemBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout container,
      @NonNull LinearLayout optionsLayout, @NonNull TextView labelView) {
    this.root = root;
    this.container = container;
    this.optionsLayout = optionsLayout;
    this.labelView = labelView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
