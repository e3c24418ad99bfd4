package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.zenrarix.Intro.view.AibiActivity;

/**
 * Native ad callbacks for the activity's ad frame. Either failure hides the shimmer placeholder,
 * and a loaded ad is shown in adsFrame.
 */
public final class HideViewAdListener extends ads.AdCallback {
    public final AibiActivity activity;

    public HideViewAdListener(AibiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad() {
        View acv = this.activity.shimmerNative;
        // shimmerNative may be null, in which case there is nothing to hide.
        if (acv == null) return;
        // 8 is View.GONE, so the placeholder stops taking layout space.
        acv.setVisibility(8);
    }

    @Override
    public final void onAdFailedToShow() {
        View acv = this.activity.shimmerNative;
        if (acv == null) return;
        acv.setVisibility(8);
    }

    @Override
    public final void onNativeAdLoaded(@NonNull admodel.NativeAdHolder nativeAd) {
        ads.AdRewardManager manager = ads.AdRewardManager.getInstance();
        AibiActivity acv = this.activity;
        manager.showNativeAd(acv, nativeAd, acv.adsFrame, acv.shimmerNative);
    }
}
