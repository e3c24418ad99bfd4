/*
 * Holds a LinearLayout root, a FrameLayout and the binding of an included layout. The included
 * part is kept as its own StatusBarBinding rather than as raw views, so its children are reached
 * through includedLayout, and the caller must build all three before constructing this.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import layout.StatusBarBinding;

public final class IncludedPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final StatusBarBinding includedLayout;

  public IncludedPanelBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull StatusBarBinding includedLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
