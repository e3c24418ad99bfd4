package app.handler;

import androidx.lifecycle.Observer;

import app.binding.IncludedPanelBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import g.AdRewardManager;

import h.LanguageState;

import w8.NullChecks;

/**
 * Shows a native ad in the onboarding panel when the observed state arrives.
 */
public final class ChangedObserver implements Observer {
  public final AdsOnboardingFragment owner;

  public ChangedObserver(AdsOnboardingFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    AdsOnboardingFragment fragment = this.owner;
    LanguageState state = (LanguageState) obj;
    AdsOnboardingFragment.Companion companion = AdsOnboardingFragment.Companion;
    NullChecks.checkParameter(fragment, "this$0");
    // A null state hides the ad container instead. 8 is View.GONE, so the container takes no
    // space.
    if (state != null) {
      AdRewardManager.getInstance().showNativeAd(
          fragment.requireActivity(),
          state,
          ((IncludedPanelBinding) fragment.getBinding()).adContainer,
          (ShimmerFrameLayout) (Object) ((IncludedPanelBinding) fragment.getBinding()).shimmer);
    } else {
      ((IncludedPanelBinding) fragment.getBinding()).adContainer.setVisibility(8);
    }
  }
}
