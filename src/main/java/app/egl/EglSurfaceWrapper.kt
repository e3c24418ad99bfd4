/*
 * Holds a possibly null EGLSurface so it can be compared and hashed by value. Two wrappers are
 * equal when their surfaces are equal, and a null surface hashes to 0.
 */
package app.egl

import android.opengl.EGLSurface

/**
 * Wraps an EGLSurface object.
 */
class EglSurfaceWrapper(
    val surface: EGLSurface?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglSurfaceWrapper) return false

        if (surface != other.surface) return false

        return true
    }

    override fun hashCode(): Int {
        return surface?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglSurface(native=$surface)"
    }


}
