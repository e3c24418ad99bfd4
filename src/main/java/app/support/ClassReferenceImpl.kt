package app.support

internal class ClassReferenceImpl(private val jClass: Class<*>) : JavaClassHolder {
    override val javaClass: Class<*>
        get() = jClass

    /** Listing members needs Kotlin reflection, which is not on the class path. */
    override val members: Collection<kotlin.reflect.KCallable<*>>
        get() = throw UnsupportedOperationException("Kotlin reflection is not available")


    /**
     * Equality and hash depend only on the wrapped Class.
     */
    override fun equals(other: Any?) = other is ClassReferenceImpl && jClass == other.jClass
    override fun hashCode() = jClass.hashCode()
    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
