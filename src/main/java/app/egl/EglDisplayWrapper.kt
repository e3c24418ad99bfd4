/*
 * Holds a possibly null EGLDisplay so it can be compared and hashed by value. Two wrappers are
 * equal when their displays are equal, and a null display hashes to 0.
 */
package app.egl

import android.opengl.EGLDisplay

/**
 * Wraps an EGLDisplay object.
 */
class EglDisplayWrapper(
    val display: EGLDisplay?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglDisplayWrapper) return false

        if (display != other.display) return false

        return true
    }

    override fun hashCode(): Int {
        return display?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglDisplay(native=$display)"
    }


}
