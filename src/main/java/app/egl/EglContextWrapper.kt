/*
 * Holds a possibly null EGLContext so it can be compared and hashed by value. Two wrappers are
 * equal when their contexts are equal, and a null context hashes to 0.
 */
package app.egl

import android.opengl.EGLContext

/**
 * Wraps an EGLContext object.
 */
class EglContextWrapper(
    val context: EGLContext?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglContextWrapper) return false

        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        return context?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglContext(native=$context)"
    }


}
