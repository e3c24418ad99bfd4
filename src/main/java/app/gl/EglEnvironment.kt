/*
 * The constructor builds all the EGL state in one pass: it initializes the default display,
 * chooses an 8-bit RGBA config that can render OpenGL ES 2, then creates a context that shares
 * with no other. Initialization and context creation throw RuntimeException on failure, directly
 * or through GlErrorChecker. querySurface later reads surface attributes through the same display.
 */
package app.gl

import android.opengl.EGL14
import android.opengl.EGLConfig
import app.egl.EglConfigWrapper
import app.egl.EglContextWrapper
import app.egl.EglDisplayWrapper
import app.egl.EglSurfaceWrapper

/** An EGL display, config and OpenGL ES 2 context that render targets draw in. */
class EglEnvironment {
    val eglDisplay: EglDisplayWrapper
    val eglConfig: EglConfigWrapper?
    val eglContext: EglContextWrapper

    init {
        val display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // eglInitialize writes the major version into version[0] and the minor into version[1].
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) throw RuntimeException("eglInitialize failed")
        GlErrorChecker.checkEglError("eglInitialize")
        eglDisplay = EglDisplayWrapper(display)
        val attribs = intArrayOf(EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE)
        val configs = arrayOfNulls<EGLConfig>(1)
        val count = IntArray(1)
        EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0)
        // When no config matches, count[0] is 0 and eglConfig is null.
        eglConfig = if (count[0] > 0) EglConfigWrapper(configs[0]) else null
        // Client version 2 matches the OpenGL ES 2 renderable bit asked for in attribs.
        val context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
            intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE), 0)
        GlErrorChecker.checkEglError("eglCreateContext")
        eglContext = EglContextWrapper(context)
    }

    /** Reads one attribute (e.g. EGL_WIDTH) of a surface. */
    fun querySurface(surface: EglSurfaceWrapper, what: Int): Int {
        val value = IntArray(1)
        // For example, querySurface(surface, EGL_WIDTH) returns the surface's width in pixels.
        EGL14.eglQuerySurface(eglDisplay.display, surface.surface, what, value, 0)
        GlErrorChecker.checkEglError("eglQuerySurface")
        return value[0]
    }
}
