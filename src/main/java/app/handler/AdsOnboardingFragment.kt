/*
 * Shows a native ad slot on one onboarding page. The factory stores the page position in the
 * fragment arguments. setupViews reads that position back, picks the matching intro ad data from
 * AbTestSettings and observes it. The ad frame is hidden when the user has purchased or the remote
 * flag is off.
 */
package app.handler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.devcraft.aiphotoeditor.databinding.FragmentItemAdsOnboardingBinding

import app.common.BaseBindingFragment
import app.config.AbTestSettings
import config.RemoteConfig
import app.purchase.AppPurchaseManager

class AdsOnboardingFragment : BaseBindingFragment<FragmentItemAdsOnboardingBinding>() {

    companion object {
        @JvmField
        val FACTORY: Factory = Factory()
        /**
         * This is a companion value, so there is one per class: each setupViews overwrites it with
         * the position of the page set up most recently.
         */
        var adsOnboardingPosition = 0
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentItemAdsOnboardingBinding =
        FragmentItemAdsOnboardingBinding.inflate(inflater, group, false)

    override fun setupViews() {
        // The key must match the one newInstance writes; a missing key reads as 0, which selects
        // nativeIntroLiveData0.
        adsOnboardingPosition = requireArguments().getInt("ADS_ONBOARDING_POSITION")
        if (!AppPurchaseManager.getInstance().isPurchased && RemoteConfig.getInstance().getBoolean("show_native_onboarding", true)) {
            if (!AppPurchaseManager.getInstance().isPurchased && RemoteConfig.getInstance().getBoolean("show_native_onboarding", true)) {
                val abTestSettings = AbTestSettings.getInstance()
                // Positions 2 and 1 get their own data, and 0 or any other value falls back to
                // nativeIntroLiveData0. A null result ends setup and leaves the ad frame as laid
                // out.
                val nativeIntroLiveData = when (adsOnboardingPosition) {
                    2 -> abTestSettings.nativeIntroLiveData2
                    1 -> abTestSettings.nativeIntroLiveData1
                    else -> abTestSettings.nativeIntroLiveData0
                } ?: return
                nativeIntroLiveData.observe(this, ChangedObserver(this))
            } else {
                binding.frAds.visibility = View.GONE
            }
        } else {
            // INVISIBLE keeps the frame's space in the layout, so the page content does not shift
            // when no ad is shown.
            binding.frAds.visibility = View.INVISIBLE
        }
    }

    class Factory {
        fun newInstance(position: Int): AdsOnboardingFragment {
            return AdsOnboardingFragment().apply {
                arguments = Bundle().apply {
                    putInt("ADS_ONBOARDING_POSITION", position)
                }
            }
        }
    }
}
