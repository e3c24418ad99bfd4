/*
 * Connects the share screen to ad display. A selected NativeAdHolder is passed to
 * AdRewardManager.showRewardAd along with the activity's ad frame and shimmer view. The shimmer
 * placeholder is hidden when the ad is unbound or fails to show.
 */
package app.listeners

import android.view.View
import app.ads.AdEventListener
import ads.AdRewardManager
import admodel.NativeAdHolder
import com.zenrarix.Intro.view.ShareAibiActivity

class ShareAdapterListener(val activity: ShareAibiActivity) : AdEventListener() {
    override fun onLanguageSelected(language: NativeAdHolder) {
        AdRewardManager.getInstance().showRewardAd(
            activity, language,
            activity.frAds, activity.shimmerLoading
        )
    }

    override fun onAdUnbound() {
        activity.shimmerLoading.visibility = View.GONE
    }

    override fun onAdFailedToShow() {
        activity.shimmerLoading.visibility = View.GONE
    }
}
