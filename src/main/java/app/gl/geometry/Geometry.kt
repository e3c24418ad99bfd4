package app.gl.geometry

import app.gl.GlErrorChecker
import app.result.FloatArrayFactory
import java.nio.FloatBuffer

abstract class Geometry {
    /**
     * Each instance gets its own array sized by GlErrorChecker.bufferSize.
     */
    val vertices: FloatArray = FloatArrayFactory.createFloatArray(GlErrorChecker.bufferSize)

    /**
     * Returns the buffer holding the vertex data of this geometry.
     *
     * @return a [FloatBuffer] with this vertex data.
     */
    abstract fun createBuffer(): FloatBuffer
}
