package app.ads

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import com.devcraft.aiphotoeditor.R
import config.RemoteConfig
import enhance.EnhanceVersion

/**
 * App-wide ad and dialog flags (they keep resume ads off while an ad or a dialog is up), the free-use
 * figures of each enhance version, read from the "data" store, and the preview resize.
 */
object AdsState {
    /** A full-screen ad is on screen; adShowing, isAdShowing and setShowingAd are this flag. */
    @JvmField var isShowingAd = false
    @JvmField var rewardEarned = false
    @JvmField var rewardAdActive = false
    @JvmField var isAdPending = false
    @JvmField var isBlocked = false
    @JvmField var isFakeStateShowing = false

    /** A purchase or save dialog is up; isShowingDialog is this flag. */
    @JvmField var isDialogShowing = false
    @JvmField var dialogShowing = false
    @JvmField var inAppDialogOpen = false
    @JvmField var isShowing = false

    /** Ads may be shown; isEnabled is this flag. */
    @JvmField var adsEnabled = true

    var adShowing: Boolean
        get() = isShowingAd
        set(value) {
            isShowingAd = value
        }

    val isAdShowing: Boolean
        get() = isShowingAd

    fun setShowingAd(showing: Boolean) {
        isShowingAd = showing
    }

    var isShowingDialog: Boolean
        get() = isDialogShowing
        set(value) {
            isDialogShowing = value
        }

    var isEnabled: Boolean
        get() = adsEnabled
        set(value) {
            adsEnabled = value
        }

    /** Free uses allowed for version (0 for the free base version). */
    @JvmStatic
    fun getLimitTime(version: EnhanceVersion): Long {
        val (total, _, defaultTotal) = keys(version) ?: return 0L
        return RemoteConfig.getInstance().getLong(total, defaultTotal)
    }

    @JvmStatic
    fun getTrialLimit(version: EnhanceVersion): Long = getLimitTime(version)

    /** Free uses spent for version. */
    @JvmStatic
    fun getUsageCount(version: EnhanceVersion): Long {
        val used = keys(version)?.second ?: return 0L
        return RemoteConfig.getInstance().getLong(used, 0L)
    }

    @JvmStatic
    fun getElapsed(version: EnhanceVersion): Long = getUsageCount(version)

    @JvmStatic
    fun getRemainingLimitTime(version: EnhanceVersion): Long =
        maxOf(0L, getLimitTime(version) - getUsageCount(version))

    /** Counts one use of version. ENHANCE_BASE is free and has no counter. */
    @JvmStatic
    fun countUse(version: EnhanceVersion) {
        val used = keys(version)?.second ?: return
        RemoteConfig.getInstance().setLong(used, getUsageCount(version) + 1)
    }

    /** For example "Use for free (2/3)": free uses left of those allowed. */
    @JvmStatic
    fun getFreeUsageText(context: Context, version: EnhanceVersion): String =
        context.getString(R.string.use_for_free) + " (" + getRemainingLimitTime(version) + "/" +
            getLimitTime(version) + ")"

    /** The centre of bitmap cut to size (no larger than bitmap), or null for an empty size. */
    @JvmStatic
    fun resize(bitmap: Bitmap, size: Size): Bitmap? {
        if (size.width <= 0 || size.height <= 0) {
            return null
        }
        return Bitmap.createBitmap(bitmap, (bitmap.width - size.width) / 2, (bitmap.height - size.height) / 2, size.width, size.height)
    }

    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, size: Size): Bitmap? = resize(bitmap, size)

    // Total key, used key (the counter countUse adds to) and default total.
    private fun keys(version: EnhanceVersion): Triple<String, String, Long>? = when (version) {
        EnhanceVersion.ENHANCE_BASE -> null
        EnhanceVersion.ENHANCE_V2 -> Triple("api_v2_free_number", "API_V2_FREE_NUMBER_USED", 5L)
        EnhanceVersion.ENHANCE_V3 -> Triple("api_v3_free_number", "API_V3_FREE_NUMBER_USED", 5L)
        EnhanceVersion.ENHANCE_ANIM -> Triple("ANIMATION_FREE_NUMBER_TOTAL", "ANIMATION_FREE_NUMBER_USED", 4L)
        EnhanceVersion.ENHANCE_4K -> apiKeys("4K", 3L)
        EnhanceVersion.ENHANCE_ART_V1 -> apiKeys("ART_1", 5L)
        EnhanceVersion.ENHANCE_ART_V2 -> apiKeys("ART_2", 5L)
        EnhanceVersion.ENHANCE_ART_V3 -> apiKeys("ART_3", 5L)
        EnhanceVersion.ENHANCE_ART_V4 -> apiKeys("ART_4", 3L)
        EnhanceVersion.ENHANCE_ART_V5 -> apiKeys("ART_5", 3L)
        EnhanceVersion.ENHANCE_ART_V6 -> apiKeys("ART_6", 3L)
        EnhanceVersion.ENHANCE_ART_V7 -> apiKeys("ART_7", 3L)
        EnhanceVersion.ENHANCE_ART_V8 -> apiKeys("ART_8", 3L)
        EnhanceVersion.ENHANCE_COLOR_V1 -> apiKeys("COLOR_1", 3L)
    }

    private fun apiKeys(name: String, defaultTotal: Long) =
        Triple("API_${name}_FREE_NUMBER_TOTAL", "API_${name}_FREE_NUMBER_USED", defaultTotal)
}
