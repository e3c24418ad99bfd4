package enhance

/**
 * The path labels differ from the names: ART_V4 to ART_V8 carry paint1 to paint5.
 */
enum class EnhanceVersion(var path: String) {
    ENHANCE_BASE("base"),
    ENHANCE_4K("4k"),
    ENHANCE_V2("v2"),
    ENHANCE_V3("v3"),
    ENHANCE_ART_V1("art1"),
    ENHANCE_ART_V2("art2"),
    ENHANCE_ART_V3("art3"),
    ENHANCE_ART_V4("paint1"),
    ENHANCE_ART_V5("paint2"),
    ENHANCE_ART_V6("paint3"),
    ENHANCE_ART_V7("paint4"),
    ENHANCE_ART_V8("paint5"),
    ENHANCE_COLOR_V1("color"),
    ENHANCE_ANIM("anim");

    /** The key the style lists and remote config name a style by: its path label. */
    val key: String get() = path

    /** The name without its ENHANCE_ prefix, lowercased (ENHANCE_ART_V1 gives "art_v1"). */
    val code: String get() = name.removePrefix("ENHANCE_").lowercase()
}
