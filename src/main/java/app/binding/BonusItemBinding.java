/*
 * Inflates or binds a bonus item layout and exposes its title, label and subtitle texts, an
 * options row and a shapeable image. inflate creates the view and hands it to bind. bind resolves
 * each child by id in a fixed order and builds the binding only when all five are found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static BonusItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use the parent's layout
    // params, while adding the view is left to the next step.
    View root = inflater.inflate(com.devcraft.aiphotoeditor.R.layout.bonus_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view by id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static BonusItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    missingId: {
      id = com.devcraft.aiphotoeditor.R.id.title_view;
      TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = com.devcraft.aiphotoeditor.R.id.options_layout;
      LinearLayout optionsLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = com.devcraft.aiphotoeditor.R.id.subtitle_view;
      TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = com.devcraft.aiphotoeditor.R.id.image_view;
      com.google.android.material.imageview.ShapeableImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.devcraft.aiphotoeditor.R.id.label_view;
      TextView labelView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new BonusItemBinding((ConstraintLayout) rootView, titleView, optionsLayout, subtitleView, imageView, labelView);
    }
    // For example, if title_view and options_layout are found but subtitle_view is not, id still
    // equals R.id.subtitle_view, and the message ends with its resource name of the form
    // package:id/subtitle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
