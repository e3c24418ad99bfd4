/*
 * Plain holder of typed references to a constraint-layout screen with a title text, an icon and a
 * frame container. It has no inflate or bind of its own, so a caller must find the four views and
 * pass them in; getRoot returns the root for use as the displayed view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  public FrameTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull ImageView icon, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.container = container;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
