/*
 * Draws random values from the calling thread's ThreadLocalRandom, so the bounded and ranged longs
 * both fall in 0 through 999.
 */
package app.random

import app.random.core.AbstractRandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

 class ThreadLocalRandomSource() : AbstractRandomSource() {
    /**
     * The flag is ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(flag: Int) : this()

    override val random: Random
        get() = ThreadLocalRandom.current()

    override fun nextBoundedLong() = ThreadLocalRandom.current().nextLong(1000L)

    override fun nextRangedLong() = ThreadLocalRandom.current().nextLong(0L, 1000L)
}
