package app.random

import app.random.secure.SecureRandomProvider
import java.io.Serializable

/**
 * Source of random numbers, with a default instance that delegates to [SECURE].
 */
abstract class RandomGenerator {
    /**
     * Uniformly generates a long between 0 (inclusive) and 10 (exclusive).
     *
     * @return a uniformly generated decimal digit
     */
    open fun nextDecimalDigit(): Long {
        var bits: Long
        var result: Long
        do {
            // The shift clears the sign bit, so bits is in 0..Long.MAX_VALUE.
            bits = nextLong() ushr 1
            result = bits % 10
        } while (bits - result + 9 < 0)
        return result
    }

    /**
     * Gets the next random long.
     *
     * @return a random number.
     */
    abstract fun nextLong(): Long

    /**
     * Gets the next random integer.
     *
     * @return a random number.
     */
    abstract fun nextInt(): Int

    /**
     * The default implementation of [RandomGenerator]; delegates to [SECURE] and is serialized
     * through [DefaultRandomHolder].
     */
    class DefaultRandom : RandomGenerator(), Serializable {
        override fun nextInt(): Int {
            return SECURE.nextInt()
        }

        override fun nextLong(): Long {
            return SECURE.nextLong()
        }

        override fun nextDecimalDigit(): Long {
            return SECURE.nextDecimalDigit()
        }

        /**
         * Serializes as the holder instead of this instance.
         */
        private fun writeReplace(): Any {
            return DefaultRandomHolder
        }

        object DefaultRandomHolder : Serializable {
            private const val serialVersionUID = 0L

            /**
             * Deserialization returns the shared DEFAULT rather than a new copy.
             */
            private fun readResolve(): Any {
                return DEFAULT
            }
        }
    }

    companion object {
        /**
         * The serializable default instance, delegating to [SECURE].
         */
        val DEFAULT: RandomGenerator = DefaultRandom()

        /**
         * The generator created by [SecureRandomProvider] that backs [DEFAULT].
         */
        val SECURE: RandomGenerator = SecureRandomProvider.instance.createGenerator()
    }
}
