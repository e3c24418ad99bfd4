/*
 * Manages the native ad slot of an AibiActivity while its shimmer placeholder is shown. If the ad
 * fails to load or fails to show, the placeholder is hidden when it exists. When a native ad
 * loads, AdRewardManager gets the ad, the activity's adsFrame and the shimmer view so it can
 * display the ad there.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenrarix.Intro.view.AibiActivity;

public final class HideViewAdListener extends ads.AdCallback {
    public final AibiActivity activity;

    public HideViewAdListener(AibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad() {
        View shimmer = this.activity.shimmerNative;
        // A null shimmer view leaves nothing to hide, so the callback returns without effect; the
        // show-failure path below follows the same rule.
        if (shimmer == null) return;
        // GONE, so the placeholder stops taking layout space.
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public final void onAdFailedToShow() {
        View shimmer = this.activity.shimmerNative;
        if (shimmer == null) return;
        shimmer.setVisibility(View.GONE);
    }

    @Override
    public final void onNativeAdLoaded(@NonNull admodel.NativeAdHolder nativeAd) {
        ads.AdRewardManager manager = ads.AdRewardManager.getInstance();
        AibiActivity activity = this.activity;
        manager.showNativeAd(activity, nativeAd, activity.adsFrame, activity.shimmerNative);
    }
}
