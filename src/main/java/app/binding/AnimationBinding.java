/*
 * Holds the animation maker's views as non-null final fields, filled once by the constructor, and
 * getRoot returns the ConstraintLayout passed as root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of activity_template_maker, the animation maker: the Lottie player, the strip of pictures that
 * fill the animation's image slots, the close and save buttons and the saving cover.
 */
public final class AnimationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout ctnProgressBar;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout llAnimation;

  @NonNull
  public final RecyclerView rcvSelectImage;

  public AnimationBinding(@NonNull ConstraintLayout root,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout ctnProgressBar,
      @NonNull ImageView icClose, @NonNull ImageView imgSave, @NonNull LinearLayout llAnimation,
      @NonNull RecyclerView rcvSelectImage) {
    this.root = root;
    this.animationView = animationView;
    this.ctnProgressBar = ctnProgressBar;
    this.icClose = icClose;
    this.imgSave = imgSave;
    this.llAnimation = llAnimation;
    this.rcvSelectImage = rcvSelectImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same object the constructor received first, which is the view to attach when the
    // screen is shown.
    return root;
  }
}
