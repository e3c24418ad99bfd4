/*
 * Turns an EnhanceVersion into an ApiParam. The URL comes from LinkResolver, and the timeout and
 * maximum image area come from per-version keys in the config.RemoteConfig singleton. An API key
 * is set only for the color version. buildApiParam reads context and version by casting them to
 * Context and EnhanceVersion, so it needs the values stored by the two-argument constructor. The
 * no-argument constructor instead puts a CountDownLatch in version and hands this builder to an
 * InitTask on the shared executor.
 */
package enhance

import image.AreaCalculator
import android.content.Context
import android.util.Log
import app.config.AbTestSettings
import graph.auth.ExecutorHolder
import graph.auth.ThreadMode
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import tasks.InitTask

class ApiParamBuilder {

    var context: Any? = null
    /**
     * Typed Any? because it holds either the EnhanceVersion or, from the no-argument constructor,
     * a CountDownLatch; the cast in buildApiParam throws ClassCastException unless it is an
     * EnhanceVersion.
     */
    var version: Any? = null

    // version holds the latch of the init task started on the background executor
    constructor() {
        val mode = ThreadMode.INSTANCE
        val semaphore = CountDownLatch(1)
        version = semaphore
        ExecutorHolder.getExecutor().execute(FutureTask(InitTask(this, mode, 1)))
    }

    constructor(context: Context, versionEnhance: EnhanceVersion) {
        this.context = context
        this.version = versionEnhance
    }

    fun buildApiParam(): ApiParam {
        val version = version as EnhanceVersion
        // The log drops everything from the first '?' of the URL, so a link ending in
        // 'art?model=1&apikey=K' prints up to 'art'. A present color key prints only as '***', and
        // every other version prints null.
        Log.d("CreateApiParam", "---------------------> ${version.name}, url: ${LinkResolver().resolveLink(version).substringBefore('?')}, apiKey: ${when (version) {
            EnhanceVersion.ENHANCE_COLOR_V1 -> AbTestSettings.getInstance().apiKeyColor?.let { "***" }
            else -> null
        }} ")

        val context = context as Context
        // A second LinkResolver call; for ENHANCE_BASE, V2 and V3 it reads and parses the settings
        // JSON again.
        val url = LinkResolver().resolveLink(version)
        // Each version reads its own timeout key with a default of 60; ENHANCE_ANIM falls to the
        // else branch and shares ENHANCE_BASE's key.
        var timeOut = when (version) {
            EnhanceVersion.ENHANCE_BASE -> config.RemoteConfig.getInstance().getInt("connection_time_out", 60)
            EnhanceVersion.ENHANCE_4K -> config.RemoteConfig.getInstance().getInt("ENHANCE_4K_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_V2 -> config.RemoteConfig.getInstance().getInt("connection_v2_time_out", 60)
            EnhanceVersion.ENHANCE_V3 -> config.RemoteConfig.getInstance().getInt("connection_v3_time_out", 60)
            EnhanceVersion.ENHANCE_ART_V1 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_1_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V2 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_2_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V3 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_3_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V4 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_4_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V5 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_5_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V6 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_6_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V7 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_7_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_ART_V8 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_8_CONNECTION_TIME_OUT", 60)
            EnhanceVersion.ENHANCE_COLOR_V1 -> config.RemoteConfig.getInstance().getInt("ENHANCE_COLOR_1_CONNECTION_TIME_OUT", 60)
            else -> config.RemoteConfig.getInstance().getInt("connection_time_out", 60)
        }
        // Zero or negative config values become 10, so a stored 0 or -5 never reaches ApiParam.
        if (timeOut < 1) timeOut = 10

        val areaCalculator = AreaCalculator()
        // ENHANCE_BASE and ENHANCE_ANIM get a limit computed by AreaCalculator from the context;
        // the others read a config key that defaults to 800000.
        var maxImageArea = when (version) {
            EnhanceVersion.ENHANCE_BASE -> areaCalculator.calculateArea(context)
            EnhanceVersion.ENHANCE_4K -> config.RemoteConfig.getInstance().getInt("ENHANCE_4K_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_V2 -> config.RemoteConfig.getInstance().getInt("max_uploaded_image_area_v2", 800000)
            EnhanceVersion.ENHANCE_V3 -> config.RemoteConfig.getInstance().getInt("max_uploaded_image_area_v3", 800000)
            EnhanceVersion.ENHANCE_ART_V1 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_1_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V2 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_2_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V3 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_3_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V4 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_4_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V5 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_5_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V6 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_6_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V7 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_7_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_ART_V8 -> config.RemoteConfig.getInstance().getInt("ENHANCE_ART_8_MAX_IMAGE_AREA", 800000)
            EnhanceVersion.ENHANCE_COLOR_V1 -> config.RemoteConfig.getInstance().getInt("ENHANCE_COLOR_1_MAX_IMAGE_AREA", 800000)
            else -> areaCalculator.calculateArea(context)
        }
        // Limits under 10000 are replaced by 640000: a config value of 5000 yields 640000, while
        // exactly 10000 is kept.
        if (maxImageArea < 10000) maxImageArea = 640 * 1000

        // Only ENHANCE_COLOR_V1 carries a key, and it stays null if that setting is null.
        val apiKey = when(version) {
            EnhanceVersion.ENHANCE_COLOR_V1 -> AbTestSettings.getInstance().apiKeyColor
            else -> null
        }

        return ApiParam(context, version, url, timeOut, maxImageArea, apiKey)
    }
}
