/*
 * Forwards native ad load results to the shared nativeAdLiveData in AbTestSettings and updates the
 * activity's ad flags. A failure posts null, so observers see that no ad is available. postValue
 * lets these callbacks be called from any thread.
 */
package app.callbacks

import ads.AdCallback
import admodel.NativeAdHolder
import app.config.AbTestSettings
import logging.AppLog
import com.zenrarix.Intro.view.main.MainActivityV2

class MainAdListener (private val activity: MainActivityV2): AdCallback() {
    override fun onAdFailedToLoad() {
        AppLog.log(this, "MAIN: onAdFailedToLoad")
        AbTestSettings.getInstance().nativeAdLiveData.postValue(null)
        // The flag is reset only on failure.
        activity.ignoreLoadAds = false
    }

    override fun onAdsDelayScheduled() {
        activity.isAdsDelayScheduled = true
    }

    override fun onNativeAdLoaded(nativeAd: NativeAdHolder?) {
        AppLog.log(this, "MAIN: onNativeAdLoaded: $nativeAd")
        AbTestSettings.getInstance().nativeAdLiveData.postValue(nativeAd)
    }
}
