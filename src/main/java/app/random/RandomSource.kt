package app.random

import java.util.Random

/**
 * [RandomGenerator] that takes its numbers from a [java.util.Random] instance.
 */
abstract class RandomSource : RandomGenerator() {
    /**
     * Get the random instance that serves as a source of entropy for the generator.
     *
     * @return Random instance being used as a source of entropy.
     */
    abstract val random: Random

    /**
     * Final so that subclasses can only change the source through random, not these methods.
     */
    final override fun nextInt(): Int {
        return random.nextInt()
    }

    final override fun nextLong(): Long {
        return random.nextLong()
    }
}
