/*
 * Builds a PixelExporter that draws into an on-screen EGL window surface created from a
 * SurfaceTexture. Rendered frames can then be both shown and read back as bitmaps.
 */
package render

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import app.egl.EglConstants
import app.egl.EglSurfaceWrapper
import app.gl.EglEnvironment
import app.gl.GlErrorChecker

/**
 * A {@link RenderTarget} which can return the pixels in the surface to a bitmap and can present on a screen
 */
class WindowRenderTarget(environment: EglEnvironment, texture: SurfaceTexture) : PixelExporter(environment, createWindowSurface(environment, texture)) {
    companion object {
        /**
         * Runs inside the superclass constructor call, taking the display and config from the
         * environment. eglConfig must be non-null or the !! throws. A surface equal to
         * EGL_NO_SURFACE after the EGL error check raises RuntimeException.
         */
        private fun createWindowSurface(environment: EglEnvironment, texture: SurfaceTexture): EglSurfaceWrapper {
            // The list holds only the EGL_NONE terminator, so no extra surface attributes are
            // passed.
            val surfaceAttribs = intArrayOf(EglConstants.EGL_NONE)
            val display = environment.eglDisplay
            val config = environment.eglConfig!!
            val surface = EglSurfaceWrapper(EGL14.eglCreateWindowSurface(display.display, config.config, texture, surfaceAttribs, 0))
            GlErrorChecker.checkEglError("eglCreateWindowSurface")
            if (surface == EglConstants.EGL_NO_SURFACE) {
                throw RuntimeException("surface was null")
            }
            return surface
        }
    }
}
