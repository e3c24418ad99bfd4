/*
 * Data-binding base for a layout holding a single FrameLayout; subclasses pass the root and that
 * frame up, and the base is told to observe no fields (the 0).
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameDataBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  public FrameDataBinding(Object _bindingComponent, View _root, FrameLayout frameLayout) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
  }
}
