package app.gl

import android.opengl.EGL14
import android.opengl.GLES20

/** Throws when the last GL or EGL call left an error. */
object GlErrorChecker {
    /** Floats of a geometry's vertex array: four vertices of two coordinates. */
    const val bufferSize = 8

    @JvmStatic
    fun checkGlError(op: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) throw RuntimeException(op + ": glError 0x" + Integer.toHexString(error))
    }

    @JvmStatic
    fun checkError(op: String) = checkGlError(op)

    @JvmStatic
    fun checkEglError(op: String) {
        val error = EGL14.eglGetError()
        if (error != EGL14.EGL_SUCCESS) throw RuntimeException(op + ": EGL error 0x" + Integer.toHexString(error))
    }
}
