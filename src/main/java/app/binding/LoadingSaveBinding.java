package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of dialog_loading_save_animation, the saving progress card: its percentage text.
 */
public final class LoadingSaveBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final TextView tvPercent;

  /**
   * The percentage text (tvPercent), under the name the animation maker sets to 100%.
   */
  @NonNull
  public final TextView tvProccess;

  public LoadingSaveBinding(@NonNull CardView root, @NonNull TextView tvPercent) {
    this.root = root;
    this.tvPercent = tvPercent;
    this.tvProccess = tvPercent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
