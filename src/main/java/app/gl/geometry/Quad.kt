package app.gl.geometry

/**
 * Vertex data for a quad.
 */
abstract class Quad : Geometry() {
    /**
     * The number of coordinates per vertex; the buffer limit is divided by it to get the number of vertices to draw.
     */
    val vertexCount: Int

    init {
        // Two coordinates (x, y) per vertex. FullScreenQuad.draw divides the buffer limit by this
        // value.
        vertexCount = 2
    }
}
