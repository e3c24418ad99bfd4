/*
 * Reads limits and a URL from one JSON object and falls back to fixed defaults when a field is
 * missing or has the wrong type. It writes these values into the config.RemoteConfig singleton or
 * AbTestSettings. The save methods take the storage key from the caller, except saveUrl, which
 * picks the AbTestSettings link for the given version.
 */
package enhance

import android.util.Log
import app.config.AbTestSettings
import org.json.JSONObject

class RemoteConfig(private var json: JSONObject) {

    private val tag = RemoteConfig::class.java.name

    /**
     * org.json getInt throws when "free" is absent or not numeric, which yields 5; a numeric
     * string such as "7" converts to 7.
     */
    fun getTimeLimit(): Int {
        try {
            return json.getInt("free")
        } catch (ex: Exception) {
            Log.e(tag, "Error getTimeLimit: $ex")
            return 5
        }
    }

    fun getUrl(): String {
        try {
            return json.getString("u")
        } catch (ex: Exception) {
            Log.e(tag, "Error getUrl: $ex")
            return "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER"
        }
    }

    fun saveTimeLimit(key: String) {
        // getTimeLimit is evaluated twice here, once for the log and once for the stored value.
        Log.d(tag, "setLimitTimeToSharePre ---------------->  ${getTimeLimit().toLong()}")
        config.RemoteConfig.getInstance().setTimeLimit(key, getTimeLimit())
    }

    /**
     * Stores "area", or 640000 when that field cannot be read as an int.
     */
    fun saveMaxImageArea(key: String) {
        config.RemoteConfig.getInstance().setInt(key, getMaxImageArea())
    }

    /**
     * Stores "ctimeout", or 30 when that field cannot be read as an int.
     */
    fun saveTimeOut(key: String) {
        config.RemoteConfig.getInstance().setInt(key, getTimeOut())
    }

    private fun getMaxImageArea(): Int {
        try {
            return json.getInt("area")
        } catch (ex: Exception) {
            Log.e(tag, "Error getMaxImageeArea: $ex")
            return 640 * 1000
        }
    }

    private fun getTimeOut(): Int {
        try {
            return json.getInt("ctimeout")
        } catch (ex: Exception) {
            Log.e(tag, "Erron getTimeOut: $ex")
            return 30
        }
    }

    /**
     * Only versions whose LinkResolver branch reads a plain URL are written. ENHANCE_BASE, V2 and
     * V3 use h/p JSON and ENHANCE_ANIM has no link, so those branches do nothing.
     */
    fun saveUrl(version: EnhanceVersion) {
        when(version) {
            EnhanceVersion.ENHANCE_BASE -> {}
            EnhanceVersion.ENHANCE_4K -> AbTestSettings.getInstance().setLink4k(getUrl())
            EnhanceVersion.ENHANCE_V2 -> {}
            EnhanceVersion.ENHANCE_V3 -> {}
            EnhanceVersion.ENHANCE_ART_V1 -> AbTestSettings.getInstance().setLinkArt1(getUrl())
            EnhanceVersion.ENHANCE_ART_V2 -> AbTestSettings.getInstance().setLinkArt2(getUrl())
            EnhanceVersion.ENHANCE_ART_V3 -> AbTestSettings.getInstance().setLinkArt3(getUrl())
            EnhanceVersion.ENHANCE_ART_V4 -> AbTestSettings.getInstance().setLinkArt4(getUrl())
            EnhanceVersion.ENHANCE_ART_V5 -> AbTestSettings.getInstance().setLinkArt5(getUrl())
            EnhanceVersion.ENHANCE_ART_V6 -> AbTestSettings.getInstance().setLinkArt6(getUrl())
            EnhanceVersion.ENHANCE_ART_V7 -> AbTestSettings.getInstance().setLinkArt7(getUrl())
            EnhanceVersion.ENHANCE_ART_V8 -> AbTestSettings.getInstance().setLinkArt8(getUrl())
            EnhanceVersion.ENHANCE_COLOR_V1 -> AbTestSettings.getInstance().setLinkArtColor(getUrl())
            EnhanceVersion.ENHANCE_ANIM -> {}
        }
    }
}
