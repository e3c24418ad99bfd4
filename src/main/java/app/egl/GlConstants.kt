package app.egl

/**
 * OpenGL texture filter constants.
 */
class GlConstants {
        /**
         * These are held as Float, not Int, so callers receive float values.
         */
        companion object {
            const val GL_NEAREST=0x2600.toFloat()
            const val GL_LINEAR = 0x2601.toFloat()
        }
}
