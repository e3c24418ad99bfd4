/*
 * Wraps an action around a rewarded ad. A close, a failure to show and the next-action signal each
 * set r on AppOpenManager.e() to false, clear AdsState.adShowing, run the action, set
 * AbTestSettings.pendingAd to null and log. An earned reward only sets adShowing to true, resets r
 * and logs, and it does not run the action.
 */
package app.listeners

import app.ads.AdEventListener
import reward.EarnedReward as AdReward
import logging.AppLog
import app.config.AbTestSettings
import app.ads.AdsState
import com.ads.control.admob.AppOpenManager

class RewardAdCallback(val action: () -> Unit) : AdEventListener() {
    override fun onAdClosed() {
        AppOpenManager.e().r = false
        AdsState.adShowing = false
        // In onAdClosed and onNextAction the action runs while pendingAd is still set, because it
        // is cleared afterwards.
        action()
        AbTestSettings.getInstance().pendingAd = null
        AppLog.logMessage(this@RewardAdCallback, "SHAREE: onAdClosed")
    }

    override fun onAdFailedToShow() {
        AppOpenManager.e().r = false
        AdsState.adShowing = false
        // Here pendingAd is already null by the time the action runs.
        AbTestSettings.getInstance().pendingAd = null
        action()
        AppLog.logMessage(this@RewardAdCallback, "SHAREE: onAdFailedToShow")
    }

    override fun onNextAction() {
        AppOpenManager.e().r = false
        AdsState.adShowing = false
        action()
        AbTestSettings.getInstance().pendingAd = null
        AppLog.logMessage(this@RewardAdCallback, "SHAREE: onNextAction")
    }

    override fun onUserEarnedReward(reward: AdReward) {
        AdsState.adShowing = true
        AppOpenManager.e().r = false
        AppLog.logMessage(this@RewardAdCallback, "SHAREE: onUserEarnedReward")
    }
}
