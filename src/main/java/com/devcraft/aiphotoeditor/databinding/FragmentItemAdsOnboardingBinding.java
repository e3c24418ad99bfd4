package com.devcraft.aiphotoeditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devcraft.aiphotoeditor.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import layout.StatusBarBinding;

/**
 * View binding of fragment_item_ads_onboarding, the onboarding page that holds a full-page native ad:
 * the ad slot with its shimmering placeholder included from status_bar.
 */
public final class FragmentItemAdsOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final StatusBarBinding includeNative;

  /** The ad slot (frAds), under the name the native-ad observer reads. */
  @NonNull
  public final FrameLayout adContainer;

  /** The placeholder's shimmer (includeNative's root), shown until the native ad arrives. */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  private FragmentItemAdsOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frAds, @NonNull StatusBarBinding includeNative) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.includeNative = includeNative;
    this.adContainer = frAds;
    this.shimmer = includeNative.getRoot();
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemAdsOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_item_ads_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemAdsOnboardingBinding bind(@NonNull View rootView) {
    // The id of the view looked up last: when it is missing, the exception names it.
    int id;
    missingId: {
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.includeNative;
      View includeNativeView = ViewBindings.findChildViewById(rootView, id);
      if (includeNativeView == null) {
        break missingId;
      }
      StatusBarBinding includeNative = StatusBarBinding.bind(includeNativeView);

      return new FragmentItemAdsOnboardingBinding((LinearLayout) rootView, frAds, includeNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
