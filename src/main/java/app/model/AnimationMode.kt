package app.model

/**
 * The animation templates, V0 to V4 (AnimationMakerActivity picks a Lottie file for each). The
 * pickers name them by look: ZOOM_IN_OUT, FADE, SWIPE_UP, PULL_OUT, SLIDE.
 */
enum class AnimationMode {
    V0, V1, V2, V3, V4;

    companion object {
        @JvmField val ZOOM_IN_OUT = V0
        @JvmField val FADE = V1
        @JvmField val SWIPE_UP = V2
        @JvmField val PULL_OUT = V3
        @JvmField val SLIDE = V4
    }
}
