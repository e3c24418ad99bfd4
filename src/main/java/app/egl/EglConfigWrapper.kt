/*
 * Holds a possibly null EGLConfig so it can be compared and hashed by value. Two wrappers are
 * equal when their configs are equal, and a null config hashes to 0.
 */
package app.egl

import android.opengl.EGLConfig

/**
 * Wraps an EGLConfig object.
 */
class EglConfigWrapper(
    val config: EGLConfig?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglConfigWrapper) return false

        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        return config?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglConfig(native=$config)"
    }


}
