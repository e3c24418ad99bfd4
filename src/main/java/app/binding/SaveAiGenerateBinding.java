/*
 * Holds the saved-result screen's root and home button, filled once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of activity_save_ai_generate, the saved-result screen: its home button.
 */
public final class SaveAiGenerateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imgHome;

  public SaveAiGenerateBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgHome) {
    this.root = root;
    this.imgHome = imgHome;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root received by the constructor, not the home button.
    return root;
  }
}
