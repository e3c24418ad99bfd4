package layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View binding of status_bar, the shimmering placeholder shown in an ad slot until the native ad arrives.
 */
public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private StatusBarBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new StatusBarBinding((ShimmerFrameLayout) rootView);
  }
}
