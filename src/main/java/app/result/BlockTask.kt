/*
 * Callable that turns the block's return value into Success and anything it throws into Failure.
 */
package app.result

import java.util.concurrent.Callable

class BlockTask<out R>(val block: () -> R) : Callable<Outcome<@UnsafeVariance R>> {
    override fun call(): Outcome<R> = try {
        Success(block())
    } catch (t: Throwable) {
        Failure(t)
    }
}
