/*
 * Reacts to changes of an observed NativeAdHolder value for the ads onboarding fragment: a
 * non-null holder is rendered by AdRewardManager into the binding's ad container together with its
 * shimmer view, and null hides the container.
 */
package app.handler;

import android.view.View;
import androidx.lifecycle.Observer;

import com.devcraft.aiphotoeditor.databinding.FragmentItemAdsOnboardingBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import ads.AdRewardManager;

import admodel.NativeAdHolder;

import checks.NullChecks;

public final class ChangedObserver implements Observer {
  public final AdsOnboardingFragment owner;

  public ChangedObserver(AdsOnboardingFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void onChanged(Object obj) {
    AdsOnboardingFragment fragment = this.owner;
    // Unchecked cast: the observed value must be a NativeAdHolder or null.
    NativeAdHolder state = (NativeAdHolder) obj;
    AdsOnboardingFragment.Companion companion = AdsOnboardingFragment.Companion;
    NullChecks.checkParameter(fragment, "this$0");
    // A null state hides the ad container instead; GONE leaves it no space.
    if (state != null) {
      // requireActivity throws if the fragment is no longer attached when the value arrives.
      AdRewardManager.getInstance().showNativeAd(
          fragment.requireActivity(),
          state,
          ((FragmentItemAdsOnboardingBinding) fragment.getBinding()).adContainer,
          (ShimmerFrameLayout) (Object) ((FragmentItemAdsOnboardingBinding) fragment.getBinding()).shimmer);
    } else {
      ((FragmentItemAdsOnboardingBinding) fragment.getBinding()).adContainer.setVisibility(View.GONE);
    }
  }
}
