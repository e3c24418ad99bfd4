/*
 * Re-exports EGL14 constants, and wraps EGL_NO_SURFACE so it has the same type as other wrapped
 * surfaces.
 */
package app.egl

import android.opengl.EGL14

/** EGL constants the render targets use. */
object EglConstants {
    const val EGL_NONE = EGL14.EGL_NONE
    const val EGL_DRAW = EGL14.EGL_DRAW
    const val EGL_WIDTH = EGL14.EGL_WIDTH
    const val EGL_HEIGHT = EGL14.EGL_HEIGHT
    @JvmField val EGL_NO_SURFACE = EglSurfaceWrapper(EGL14.EGL_NO_SURFACE)
}
