package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binding for the included native-ad placeholder (ads_native_shimmer_main): its root is the shimmer
 * shown while the ad loads.
 */
public final class PageItemBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  public PageItemBinding(@NonNull ShimmerFrameLayout shimmerContainer) {
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return shimmerContainer;
  }

  @NonNull
  public static PageItemBinding bind(@NonNull View rootView) {
    return new PageItemBinding((ShimmerFrameLayout) rootView);
  }
}
