package app.result

/** Makes the arrays geometries hold their vertices in. */
object FloatArrayFactory {
    @JvmStatic
    fun createFloatArray(size: Int): FloatArray = FloatArray(size)
}
