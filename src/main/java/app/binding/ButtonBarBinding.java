package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding holding a ConstraintLayout root and one button.
 */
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
    // Returns the ConstraintLayout root, not button4.
    return rootView;
  }

}
