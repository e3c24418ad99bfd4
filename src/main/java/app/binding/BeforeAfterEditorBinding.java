/*
 * Holds the views of an editor screen that pairs a BeforeAfter comparison view with two image
 * views, a MotionLayout and a RecyclerView, all supplied already inflated. The class only stores
 * them and returns the ConstraintLayout root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mobiai.views.beforeafter.BeforeAfter;

public final class BeforeAfterEditorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BeforeAfter beforeAfter;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor parameters come in a different order from the field declarations: root,
   * beforeAfter, imageView, frameLayout, overlayImage, divider, motionLayout, recyclerView.
   * Callers must follow this signature, not the field list.
   */
  public BeforeAfterEditorBinding(@NonNull ConstraintLayout root,
      @NonNull BeforeAfter beforeAfter, @NonNull ImageView imageView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView overlayImage, @NonNull View divider,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.beforeAfter = beforeAfter;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.overlayImage = overlayImage;
    this.divider = divider;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
