/*
 * Holds typed references to a button bar layout: a constraint-layout root and its single button.
 * inflate builds the view tree without attaching it, adds it to the parent only when asked, then
 * hands the root to bind. bind looks the button up by id and wraps both views in a new instance.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button4;

  public ButtonBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button button4) {
    this.rootView = rootView;
    this.button4 = button4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the return value as
    // the inflated root itself rather than the parent, so bind receives the layout's own root.
    View root = inflater.inflate(com.devcraft.aiphotoeditor.R.layout.button_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child view by id; a missing one throws NullPointerException naming its id.
   */
  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below, with id
    // still holding the id that was not found.
    missingId: {
      id = com.devcraft.aiphotoeditor.R.id.button4;
      Button button4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's constraint-layout root; a root of any
      // other type throws ClassCastException here.
      return new ButtonBarBinding((ConstraintLayout) rootView, button4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout's only button (button4), under the name the permission screen reads.
   */
  @NonNull
  public final Button getButton() {
    return button4;
  }
}
