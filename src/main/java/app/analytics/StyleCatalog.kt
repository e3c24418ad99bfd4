/*
 * Builds the ordered list of enhancement styles and the Bundle sent for app events. getAllStyles
 * creates a fixed catalog, getVisibleStyles filters and reorders it using a remote-config JSON
 * list of version keys, and getStylesWithoutAnim drops the animation entry from that result.
 * buildEventBundle fills in the event name and app id and, for custom app events, attaches the
 * JSON array produced by filterCustomEvents. Errors on the event path are reported to
 * ErrorReporter and become null.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import cache.CacheStore
import common.Symbol
import com.devcraft.aiphotoeditor.R
import config.RemoteConfig
import enhance.EnhanceVersion
import errors.ErrorReporter
import events.EventListProcessor
import items.ItemVersionEnhance
import json.JsonMapper
import logging.AppLog
import org.json.JSONArray

class StyleCatalog {

    /**
     * Returns null when disabled or on any error, and an empty array when no event qualifies. The
     * input is copied with toMutableList before EventListProcessor.process, so the caller's list
     * is not passed to it directly.
     */
    fun filterCustomEvents(appEvents: List<com.facebook.appevents.d>, applicationId: String): JSONArray? {
        if (ErrorReporter.isDisabled(this)) return null
        try {
            val filtered = JSONArray()
            val events = appEvents.toMutableList()
            EventListProcessor.process(events)
            // A failed or null settings lookup for applicationId counts as disallowing restricted
            // events.
            val shouldAllow = if (ErrorReporter.isDisabled(this)) false else {
                try {
                    val settings: com.facebook.internal.n_2? = com.facebook.internal.p_2.f(applicationId, false)
                    settings?.a ?: false
                } catch (th: Throwable) {
                    ErrorReporter.handleThrowable(th, this)
                    false
                }
            }
            // Events with an invalid checksum are dropped; restricted ones are kept only when the settings allow them.
            for (event in events) {
                if (event.b()) {
                    val isRestricted = event.d_3
                    // Equivalent to !isRestricted || shouldAllow: an unrestricted event is always
                    // kept, and a restricted one is kept only when shouldAllow is true.
                    if (!isRestricted || (isRestricted && shouldAllow)) {
                        filtered.put(event.c)
                    }
                }
            }
            return filtered
        } catch (th: Throwable) {
            ErrorReporter.handleThrowable(th, this)
            return null
        }
    }

    /**
     * Creates new items on every call, in a fixed order. The fifth argument is 0x38 for the first
     * four entries and 0x3c for all later ones.
     */
    fun getAllStyles(context: Context): List<ItemVersionEnhance> {
        val result = ArrayList<ItemVersionEnhance>()
        var item = ItemVersionEnhance(EnhanceVersion.ENHANCE_BASE, context.getString(R.string.base), false, R.drawable.img_new_style_base, 0x38)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_4K, context.getString(R.string._4k), true, R.drawable.img_new_style_4k, 0x38)
        result.add(item)
        // The remote flag is negated, so a true free_enhance_art_v1 makes the third argument
        // false, while a missing key defaults to false and makes it true; the paint1 entry below
        // works the same way.
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V1, context.getString(R.string.art1), !RemoteConfig.getInstance().getBoolean("free_enhance_art_v1", false), R.drawable.img_new_style_iface1, 0x38)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V4, context.getString(R.string.art4), !RemoteConfig.getInstance().getBoolean("free_enhance_paint_v1", false), R.drawable.img_new_style_paint1, 0x38)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_COLOR_V1, context.getString(R.string.art9), false, R.drawable.img_new_style_color, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ANIM, context.getString(R.string.anim), false, R.drawable.img_new_style_anim, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_V2, context.getString(R.string.v2), false, R.drawable.img_new_style_v2, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V2, context.getString(R.string.art2), false, R.drawable.img_new_style_iface2, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V5, context.getString(R.string.art5), false, R.drawable.img_new_style_paint2, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_V3, context.getString(R.string.v3), false, R.drawable.img_new_style_v3, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V3, context.getString(R.string.art3), false, R.drawable.img_new_style_ipet, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V6, context.getString(R.string.art6), false, R.drawable.img_new_style_paint3, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V7, context.getString(R.string.art7), false, R.drawable.img_new_style_paint4, 0x3c)
        result.add(item)
        item = ItemVersionEnhance(EnhanceVersion.ENHANCE_ART_V8, context.getString(R.string.art8), false, R.drawable.img_new_style_paint5, 0x3c)
        result.add(item)
        return result
    }

    fun getVisibleStyles(context: Context): List<ItemVersionEnhance> {
        // Default keys in display order, used only when remote config has no
        // show_hide_enhance_services value.
        var enabledVersions: List<String> = AppLog.toList(arrayOf(
            "base", "4k", "art1", "paint1", "color", "anim", "v2", "art2",
            "paint2", "v3", "art3", "paint3", "paint4", "paint5"
        ))
        // A present value must be a JSON array of strings. It replaces the default list entirely,
        // so keys left out are hidden and its order sets the order of the result.
        if (RemoteConfig.getInstance()
                .getString("show_hide_enhance_services", null) != null
        ) {
            val itemsName = JsonMapper()
                .fromJson(RemoteConfig.getInstance().getString("show_hide_enhance_services", null), Array<String>::class.java)
            enabledVersions = itemsName.toList()
        }
        val versionsShow = ArrayList<ItemVersionEnhance>()
        // Looping over the keys first keeps the configured order, so ["v2","base"] yields V2 then
        // BASE. Unknown keys add nothing, a repeated key adds the style twice, and getAllStyles is
        // rebuilt once for each key.
        for (item in enabledVersions) {
            for (itemVersionEnhance in getAllStyles(context)) {
                if (itemVersionEnhance.version.key == item) {
                    versionsShow.add(itemVersionEnhance)
                }
            }
        }
        // Only logs the selected titles and leaves the result unchanged.
        for (itemVersionEnhanceShow in versionsShow) {
            AppLog.logInfo(
                SHARED_INSTANCE,
                "--->itemVersionEnhanceShow: " + itemVersionEnhanceShow.title
            )
        }
        return versionsShow
    }

    /**
     * Keeps the visible order and the remote-config filtering, and removes only ENHANCE_ANIM
     * entries.
     */
    fun getStylesWithoutAnim(context: Context): List<ItemVersionEnhance> {
        val visibleStyles = this.getVisibleStyles(context)
        val result = ArrayList<ItemVersionEnhance>()
        for (style in visibleStyles) {
            if (style.version != EnhanceVersion.ENHANCE_ANIM) {
                result.add(style)
            }
        }
        return result
    }

    companion object {
        @JvmField
        val INSTANCE = StyleCatalog()

        @JvmField
        var cache: CacheStore = CacheStore()

        @JvmField
        val SHARED_INSTANCE = StyleCatalog()

        @JvmField
        val noDecisionToken = Symbol("NO_DECISION")

        @JvmStatic
        fun buildEventBundle(eventKind: PurchaseCheck.EventKind, applicationId: String, appEvents: List<com.facebook.appevents.d>): Bundle? {
            if (ErrorReporter.isDisabled(StyleCatalog::class.java)) return null
            try {
                val bundle = Bundle()
                bundle.putString("event", eventKind.eventName)
                bundle.putString("app_id", applicationId)
                if (PurchaseCheck.EventKind.CUSTOM_APP_EVENTS == eventKind) {
                    val customEvents = INSTANCE.filterCustomEvents(appEvents, applicationId)
                    // The !! turns a null from filterCustomEvents into an exception, which the
                    // catch below reports and maps to null.
                    if (customEvents!!.length() == 0) return null
                    bundle.putString("custom_events", customEvents.toString())
                }
                return bundle
            } catch (th: Throwable) {
                ErrorReporter.handleThrowable(th, StyleCatalog::class.java)
                return null
            }
        }
    }
}
