/*
 * Draws random numbers from the calling thread's ThreadLocalRandom. The generator is fetched on
 * every access, so each thread uses its own.
 */
package app.random.threadlocal

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Random data generator using [ThreadLocalRandom][java.util.concurrent.ThreadLocalRandom] source of randomness.
 */
class ThreadLocalRandomSource : RandomSource() {
    override val random: Random
        get() = ThreadLocalRandom.current()

    /**
     * The bounded nextLong gives 0 to 9 directly, without the rejection loop in RandomGenerator.
     */
    override fun nextDecimalDigit(): Long {
        return ThreadLocalRandom.current().nextLong(0L, 10L)
    }
}
