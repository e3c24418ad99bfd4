/*
 * Wraps an already-inflated LinearLayout so callers can reach it through the ViewBinding
 * interface; getRoot hands back the exact instance given to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AddonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public AddonItemBinding(@NonNull LinearLayout root, @NonNull ImageView icon) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
