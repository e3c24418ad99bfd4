/*
 * Builds a binding for a plan item layout. inflate creates the view, and bind finds its icon,
 * subtitle and title children in that order. The binding is created only if all three exist under
 * a ConstraintLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PlanItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public PlanItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.root = root;
    this.icon = icon;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the parent only supplies layout params. A true
    // attachToParent adds the view afterwards and then requires a non-null parent.
    View root = inflater.inflate(com.devcraft.aiphotoeditor.R.layout.plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view by id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, which is how the error path knows which child
    // was absent.
    int id;
    missingId: {
      id = com.devcraft.aiphotoeditor.R.id.icon;
      ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.devcraft.aiphotoeditor.R.id.subtitle_view;
      TextView subtitleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = com.devcraft.aiphotoeditor.R.id.title_view;
      TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reaching this line means all three lookups returned views; a root of another type throws
      // ClassCastException on the cast.
      return new PlanItemBinding((ConstraintLayout) rootView, icon, subtitleView, titleView);
    }
    // If icon is missing, the first check breaks out at once and the message names the icon
    // resource, even if the other children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
