package com.zenrarix.Intro.view

import android.view.View
import app.purchase.AppPurchaseManager
import com.bumptech.glide.Glide

/**
 * What the share screen does when a purchase completes elsewhere (a PurchaseEvent on the bus):
 * once billing reports premium, the ad frame goes and the photo is shown again without the
 * watermark. The event alone grants nothing.
 */
object BelbeNorSubHandler {

    @JvmStatic
    fun onPurchaseEvent(activity: ShareAibiActivity) {
        if (!AppPurchaseManager.getInstance().isPremium || activity.isFinishing || activity.isDestroyed) return
        activity.frAds.visibility = View.GONE
        activity.watermarkDialog?.let { if (it.isShowing) it.dismiss() }
        val path = activity.sharedFilePath ?: return
        Glide.with(activity.image).load(path).override(600, 600).into(activity.image)
    }
}
