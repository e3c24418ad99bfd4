package app.result

/** Makes the arrays geometries hold their vertices in. */
object ResultFactory {
    @JvmStatic
    fun createFloatArray(size: Int): FloatArray = FloatArray(size)
}
