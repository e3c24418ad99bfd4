/*
 * Wraps a screen whose root is a LinearLayout and exposes its preview image. The constructor takes
 * seven views but stores only the root and the image, so the canvas view, the two layouts, the
 * label and the logo passed in are not reachable through this object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrarix.Intro.canvas.CanvasView;

public final class CanvasScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  public CanvasScreenBinding(@NonNull LinearLayout rootView, @NonNull CanvasView canvasView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull ImageView image, @NonNull TextView label, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The preview image (result), which the constructor keeps as image.
   */
  @NonNull
  public final ImageView getResultView() {
    return image;
  }
}
