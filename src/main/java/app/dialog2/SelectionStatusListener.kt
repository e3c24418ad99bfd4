/*
 * Adjusts PhotoEnhanceDialog's quota widgets from a QuotaCheck result. Both callbacks first test
 * for ENHANCE_ART_V4 with free_enhance_paint_v1 on, or ENHANCE_ART_V1 with free_enhance_art_v1 on,
 * both flags having false as the default argument; in that case layoutFree is shown. Otherwise
 * onWithinQuota hides the quota status and shows the free-uses text from AdsState. onQuotaExceeded
 * instead hides layoutFree and shows layoutLimited with the limit time formatted into
 * des_limit_time.
 */
package app.dialog2

import android.view.View
import logging.AppLog
import app.quota.QuotaCheck
import config.RemoteConfig
import app.ads.AdsState
import com.devcraft.aiphotoeditor.R
import enhance.EnhanceVersion as EnhanceFeature

class SelectionStatusListener internal constructor(private val dialog: PhotoEnhanceDialog) :
    QuotaCheck.QuotaListener {

    override fun onWithinQuota() {
        AppLog.log(this, "Selection Dialog: OnFREE")

        if (
            (this.dialog.enhanceVersion == EnhanceFeature.ENHANCE_ART_V4
                && RemoteConfig.getInstance().getBoolean("free_enhance_paint_v1", false))
            || (this.dialog.enhanceVersion == EnhanceFeature.ENHANCE_ART_V1
                    && RemoteConfig.getInstance().getBoolean("free_enhance_art_v1", false))
        ) {
            // On this path layoutQuotaStatus keeps whatever visibility it had.
            this.dialog.binding.layoutFree.visibility = View.VISIBLE
        } else {
            this.dialog.binding.layoutQuotaStatus.visibility = View.GONE
            this.dialog.binding.tvFreeUses.visibility = View.VISIBLE
            this.dialog.binding.tvFreeUses.text =
                AdsState.getFreeUsageText(this.dialog.context, this.dialog.enhanceVersion)
        }
    }

    override fun onQuotaExceeded() {
        // Done before the free check, so the animation layout is hidden for ENHANCE_ANIM whichever
        // branch follows.
        if (this.dialog.enhanceVersion == EnhanceFeature.ENHANCE_ANIM) {
            this.dialog.binding.layoutAnimation.visibility = View.GONE
        }

        if (
            (this.dialog.enhanceVersion == EnhanceFeature.ENHANCE_ART_V4
                && RemoteConfig.getInstance().getBoolean("free_enhance_paint_v1", false))
            || (this.dialog.enhanceVersion == EnhanceFeature.ENHANCE_ART_V1
                    && RemoteConfig.getInstance().getBoolean("free_enhance_art_v1", false))
        ) {
            this.dialog.binding.layoutFree.visibility = View.VISIBLE
        } else {
            this.dialog.binding.layoutFree.visibility = View.GONE
            this.dialog.binding.layoutLimited.visibility = View.VISIBLE
            // The des_limit_time string must hold a placeholder that fits the value from
            // AdsState.getLimitTime.
            this.dialog.binding.tvLimitTime.text = String.format(
                this.dialog.context.getString(R.string.des_limit_time),
                AdsState.getLimitTime(this.dialog.enhanceVersion)
            )
        }
        AppLog.log(this, "Selection Dialog: onLimited ${this.dialog.enhanceVersion}")
    }
}
