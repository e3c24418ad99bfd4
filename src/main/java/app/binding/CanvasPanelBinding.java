package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenrarix.Intro.canvas.CanvasView;

/**
 * Like CanvasScreenBinding, but its footer is a LinearLayout and it takes no logo.
 */
public final class CanvasPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Only rootView and image are stored. The canvas, both layouts and the label are accepted but
   * not exposed.
   */
  public CanvasPanelBinding(@NonNull LinearLayout rootView, @NonNull CanvasView canvasView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout footerLayout,
      @NonNull ImageView image, @NonNull TextView label) {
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
  public final ImageView getResult() {
    return image;
  }

  /** The ratio list (canvas); the constructor does not keep it, so it is found under the root. */
  @NonNull
  public final CanvasView getCanvas() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.canvas);
  }

  /** The save row (llSavePhoto), found under the root. */
  @NonNull
  public final LinearLayout getLlSavePhoto() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.llSavePhoto);
  }

  /** The remove-watermark row (ll_removeWTM), found under the root. */
  @NonNull
  public final ConstraintLayout getLlRemoveWTM() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.ll_removeWTM);
  }

  /** The watch-ad button (watch_ads), found under the root. */
  @NonNull
  public final TextView getWatchAds() {
    return rootView.findViewById(com.devcraft.aiphotoeditor.R.id.watch_ads);
  }
}
