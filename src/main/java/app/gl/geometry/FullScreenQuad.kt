package app.gl.geometry

import android.opengl.GLES20
import app.buffer.BufferFactory
import app.gl.GlErrorChecker
import java.nio.FloatBuffer

/**
 * The parameters for a screen-filling quad.
 */
class FullScreenQuad : Quad() {
    /**
     * Buffer containing vertex coordinates.
     */
    var buffer: FloatBuffer

    init {
        // Eight floats: four vertices of two coordinates each.
        buffer = BufferFactory.allocateFloatBuffer(GlErrorChecker.bufferSize)
        buffer.put(quadVertices)
        // put leaves the position at 8; clear resets it to 0 and the limit to 8, so readers start
        // at the first vertex.
        buffer.clear()
    }

    override fun createBuffer(): FloatBuffer {
        return buffer
    }

    /**
     * Draws the full-screen quad as a triangle strip.
     */
    fun draw() {
        GlErrorChecker.checkError("glDrawArrays start")
        // Limit 8 / 2 coordinates gives 4 vertices. As a strip they form two triangles covering
        // the viewport.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0,
                createBuffer().limit() / vertexCount)
        GlErrorChecker.checkError("glDrawArrays end")
    }

    companion object {
        /**
         * Vertex coordinates (x, y) for a viewport-filling quad in Normalized Device Coordinates (NDC).
         */
        val quadVertices = floatArrayOf(-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f)
    }
}
