package app.navigation

import app.concurrent.DeferredHandleScope
import kotlin.jvm.internal.Ref

/**
 * The other case of the merged DeferredAction class: releases a handle, then steps its scope's counter down while
 * the generation still matches. Nothing calls it; it stays out of the build (absent app.concurrent.DeferredHandleScope).
 */
internal class DeferredReleaseAction(
    owner: DeferredHandleScope.Release,
    action: DeferredHandleScope,
    state: Ref.IntRef,
) : DeferredAction(owner, action, state) {
    override fun invoke() {
        val handle = this.owner as DeferredHandleScope.Release
        val instance = this.action as DeferredHandleScope
        val state = this.state as Ref.IntRef

        // The handle is released before the counter update, even when the generation no longer
        // matches.
        handle.release()

        val anchor = instance.state
        val generation = state.element

        // Decrement only while bits 27..30 still hold the expected generation.
        while (true) {
            val current = anchor.get()
            val head = (current ushr 27) and 0xf
            // Example: current = (3 shl 27) + 2. Generation 3 yields current - 1, while
            // generation 5 writes current back unchanged.
            val newValue = if (head != generation) current else current - 1
            // A failed compareAndSet means another thread changed the value, so the loop
            // retries with a fresh read.
            if (anchor.compareAndSet(current, newValue)) {
                break
            }
        }
    }
}
