package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the sub-layout that ProgressRecyclerBinding includes. No caller reads its views, so
 * it holds only the root.
 */
public final class SecondaryLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public SecondaryLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
