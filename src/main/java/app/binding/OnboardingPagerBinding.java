/*
 * Holds the views of a paged onboarding screen under a LinearLayout root: a custom ViewPager, its
 * dot indicator, a title, an ad frame and the binding of an included page item. The constructor
 * stores the frame twice, as frameLayout and frame, so both names reach one view and a change made
 * through either shows in the other.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenrarix.Intro.view.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class OnboardingPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The same ad frame, under the name the native-ad runnable reads.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final PageItemBinding includedLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomViewPager pager;

  @NonNull
  public final WormDotsIndicator pagerIndicator;

  /**
   * includedLayout is another binding object, so views of the included page are read through it
   * rather than through fields here.
   */
  public OnboardingPagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull PageItemBinding includedLayout,
      @NonNull TextView title, @NonNull CustomViewPager pager,
      @NonNull WormDotsIndicator pagerIndicator) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frame = frameLayout;
    this.includedLayout = includedLayout;
    this.title = title;
    this.pager = pager;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
