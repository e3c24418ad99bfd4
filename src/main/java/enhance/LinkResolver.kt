/*
 * Maps each EnhanceVersion to an endpoint URL taken from AbTestSettings. The ENHANCE_BASE, V2 and
 * V3 settings hold JSON whose "h" and "p" fields are joined as host plus path. The 4K, art and
 * color settings hold a full URL that is used as is. Any exception while reading or parsing
 * switches that version to a fixed backup URL, and the JSON-based branches also log a tracking
 * event. The host and path fields only hold values within a single call.
 */
package enhance

import app.purchase.AppPurchaseManager
import app.config.AbTestSettings
import com.facebook.appevents.i_2
import org.json.JSONObject

class LinkResolver {

    /**
     * Each host/path pair is written in full by the try or by the catch before it is read, so the
     * result never mixes a parsed host with a missing path.
     */
    private var hostUrl: String? = null
    private var pathUrl: String? = null
    private var hostV2: String? = null
    private var pathV2: String? = null
    private var hostV3: String? = null
    private var pathV3: String? = null

    /**
     * The when is the return expression, so the compiler requires a branch for every
     * EnhanceVersion; adding a constant means adding a case here.
     */
    fun resolveLink(version: EnhanceVersion): String {
        return when(version) {
            EnhanceVersion.ENHANCE_BASE -> resolveDefaultLink()
            EnhanceVersion.ENHANCE_4K -> try {
                AbTestSettings.getInstance().link4k
            } catch (ex: Exception) {
                "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER"
            }
            EnhanceVersion.ENHANCE_V2 -> {
                try {
                    // Example: h "H/" and p "resize?x=1" give "H/resize?x=1"; the join is plain
                    // concatenation, so any separating slash must already be in h or p.
                    var link = AbTestSettings.getInstance().linkV2
                    hostV2 = extractHost(link)
                    pathV2 = extractPath(link)
                } catch (ex: Exception) {
                    // The catch sets both host and path, so a failure in extractPath after
                    // extractHost succeeded still leaves a matching backup pair.
                    hostV2 = "https://backup-host.example/rem-svr/"
                    pathV2 = "resize?mode=1&upsize=1&devmod=staging&apikey=API_KEY_PLACEHOLDER"
                    // The ?. call skips the event when i_2.b is null.
                    i_2.b?.logEvent("TRACKING_USE_BACKUP_LINK_V2", null)
                }
                hostV2 + pathV2
            }
            EnhanceVersion.ENHANCE_V3 -> {
                try {
                    var link = AbTestSettings.getInstance().linkV3
                    hostV3 = extractHost(link)
                    pathV3 = extractPath(link)
                } catch (ex: Exception) {
                    hostV3 = "https://backup-host.example/rem-svr/"
                    pathV3 = "resize?mode=1&upsize=1&devmod=staging&apikey=API_KEY_PLACEHOLDER"
                    i_2.b?.logEvent("TRACKING_USE_BACKUP_LINK_V3", null)
                }
                hostV3 + pathV3
            }
            // These branches return the setting's string directly, with no JSON parsing and no
            // tracking event on fallback.
            EnhanceVersion.ENHANCE_ART_V1 -> try { AbTestSettings.getInstance().linkArt1 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V2 -> try { AbTestSettings.getInstance().linkArt2 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V3 -> try { AbTestSettings.getInstance().linkArt3 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V4 -> try { AbTestSettings.getInstance().linkArt4 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V5 -> try { AbTestSettings.getInstance().linkArt5 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V6 -> try { AbTestSettings.getInstance().linkArt6 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V7 -> try { AbTestSettings.getInstance().linkArt7 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_ART_V8 -> try { AbTestSettings.getInstance().linkArt8 } catch (ex: Exception) { "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER" }
            EnhanceVersion.ENHANCE_COLOR_V1 -> try {
                AbTestSettings.getInstance().linkArtColor
            } catch (ex: Exception) {
                "https://art-host.example/col-svr/art?model=1&apikey=API_KEY_PLACEHOLDER"
            }
            // ENHANCE_ANIM has no endpoint here and resolves to an empty string, which the builder
            // passes on as the URL.
            EnhanceVersion.ENHANCE_ANIM -> { "" }
        }
    }

    /**
     * Premium status, read on each call, chooses linkPremium over link; both settings use the h/p
     * JSON form.
     */
    fun resolveDefaultLink() : String {
        try {
            val jsonString: String = if (AppPurchaseManager.getInstance().isPremium) {
                AbTestSettings.getInstance().linkPremium
            } else {
                AbTestSettings.getInstance().link
            }
            hostUrl = extractHost(jsonString)
            pathUrl = extractPath(jsonString)
        } catch (ex: Exception) {
            hostUrl = "https://backup-host.example/rem-svr/"
            pathUrl = "resize?mode=1&upsize=1&devmod=staging&apikey=API_KEY_PLACEHOLDER"
            i_2.b?.logEvent("TRACKING_USE_BACKUP_LINK", null)
        }
        return hostUrl + pathUrl
    }

    /**
     * JSONObject throws on malformed text and get throws on a missing key; both exceptions reach
     * the caller's catch. Non-string values are turned into text with toString.
     */
    private fun extractHost(jsonString: String): String {
        val jsonObject = JSONObject(jsonString)
        // Lấy trường "h" và trả về
        return jsonObject.get("h").toString()
    }

    private fun extractPath(jsonString: String): String {
        val jsonObject = JSONObject(jsonString)
        // Lấy trường "p" và trả về
        return jsonObject.get("p").toString()
    }
}
