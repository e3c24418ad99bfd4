/*
 * Drives the view state of one banner AdView and forwards its events. When loading ends, the
 * shimmer layout is stopped and hidden either way. On success the container is shown and a
 * BannerPaidEventListener is attached to the view, while on failure the container is hidden too. A
 * click first sets AppOpenManager's u flag when the AdManager's disableResumeOnClick is on, then
 * reaches the AdActionCallback if one is set, and finally goes to AdTracker with the unit id
 * captured at construction.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ads.control.admob.AppOpenManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import callbacks.AdActionCallback;
import app.tracking.AdTracker;

public final class BannerAdListener extends AdListener {

    public final AdManager adManager;

    public final ShimmerFrameLayout shimmerLayout;

    public final FrameLayout adContainer;

    public final AdView adView;

    public final AdActionCallback adActionCallback;

    public final String adUnitId;

    public BannerAdListener(AdManager adManager, ShimmerFrameLayout shimmerFrameLayout, FrameLayout frameLayout, AdView adView, AdActionCallback adActionCallback) {
        this.adManager = adManager;
        this.shimmerLayout = shimmerFrameLayout;
        this.adContainer = frameLayout;
        this.adView = adView;
        this.adActionCallback = adActionCallback;
        // The unit id is read once here, so adView must not be null when this listener is built,
        // even though onAdLoaded checks it again.
        this.adUnitId = adView.getAdUnitId();
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        AdManager adManager = this.adManager;
        // u is set on the AppOpenManager instance from e() only when disableResumeOnClick is true;
        // otherwise the click leaves it unchanged.
        if (adManager.disableResumeOnClick) {
            AppOpenManager.e().u = true;
        }
        AdActionCallback adActionCallback = this.adActionCallback;
        if (adActionCallback != null) {
            adActionCallback.onAdClicked();
            Log.d("ExampleAdmob", "onAdClicked");
        }
        // Tracking runs even when no AdActionCallback is set, using the AdManager's context.
        AdTracker.trackAdClick(adManager.context, this.adUnitId);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // c() is called on the shimmer before it is hidden. Both views go to GONE, so a failed
        // banner takes no space.
        this.shimmerLayout.stopShimmer();
        this.adContainer.setVisibility(View.GONE);
        this.shimmerLayout.setVisibility(View.GONE);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdImpression() {
        super.onAdImpression();
        AdActionCallback adActionCallback = this.adActionCallback;
        if (adActionCallback != null) {
            adActionCallback.onAdImpression();
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        Log.d("ExampleAdmob", "Banner adapter class name: " + this.adView.getResponseInfo().getMediationAdapterClassName());
        this.shimmerLayout.stopShimmer();
        this.shimmerLayout.setVisibility(View.GONE);
        // The container becomes visible only after the shimmer is hidden, so the two never show
        // together after a load.
        this.adContainer.setVisibility(View.VISIBLE);
        AdView adView = this.adView;
        if (adView != null) {
            // The paid-event listener receives this listener and the view, with 0 as its last
            // argument.
            adView.setOnPaidEventListener(new BannerPaidEventListener(this, adView, 0));
        }
    }
}
