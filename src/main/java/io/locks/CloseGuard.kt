package io.locks

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts callers that block closing; [block] fails once [closed] is set.
 *
 * @constructor Creates a new [CloseGuard] instance.
 * @param closeAction The close action held by this guard.
 */

class CloseGuard(private val closeAction: () -> Unit) {

    // Number of active blocks.
    private val blockCount = AtomicInteger(0)

    // Whether the guarded resource is closed.
    private val closed = AtomicBoolean(false)

    /**
     * Blocks closing.
     *
     * If already closed, this method returns `false`. Otherwise, it increments the
     * block count and returns `true`.
     *
     * @return `true` if the block was taken or `false` if already closed.
     */
    fun block(): Boolean = synchronized(this) {
        // The check and the increment share this monitor, so no other synchronized call can run
        // between them.
        if (!closed.get()) {
            blockCount.incrementAndGet() // Increase the block count
            return true
        }
        return false
    }

    /**
     * Releases one block taken by [block] by decrementing the block count.
     *
     * @throws IllegalStateException If there's an unbalanced call to `unblock()`, meaning the block count
     *                               dropped below zero.
     */
    fun unblock() = synchronized(this) {
        // The count is decremented before the check, so an unbalanced call leaves it negative, for
        // example 0 to -1, when the exception is thrown.
        blockCount.decrementAndGet()
        if (blockCount.get() < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }
}
