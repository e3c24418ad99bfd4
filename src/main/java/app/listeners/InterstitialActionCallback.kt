/*
 * Closes out an interstitial that is shown before saving. A close, a failure to show and the
 * next-action signal each set r on AppOpenManager.e() to false, call saveVideo on the activity and
 * clear AdsState.adShowing. An earned reward only resets r and sets adShowing to true, and it does
 * not save.
 */
package app.listeners

import app.ads.AdEventListener
import reward.EarnedReward as AdReward
import app.ads.AdsState
import com.ads.control.admob.AppOpenManager
import com.zenrarix.Intro.view.AnimationMakerActivity

class InterstitialActionCallback(val activity: AnimationMakerActivity) : AdEventListener() {
    override fun onAdClosed() {
        AppOpenManager.e().r = false
        activity.saveVideo()
        AdsState.adShowing = false
    }

    override fun onNextAction() {
        AppOpenManager.e().r = false
        activity.saveVideo()
        AdsState.adShowing = false
    }

    override fun onAdFailedToShow() {
        AppOpenManager.e().r = false
        activity.saveVideo()
        AdsState.adShowing = false
    }


    override fun onUserEarnedReward(reward: AdReward) {
        AppOpenManager.e().r = false
        AdsState.adShowing = true
    }
}
