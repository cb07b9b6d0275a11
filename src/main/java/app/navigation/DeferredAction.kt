package app.navigation

import app.concurrent.DeferredHandleScope
import app.ui3.CardRemoveState
import app.ui3.ComposeFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref

internal sealed class DeferredAction(
    protected val owner: Any,
    protected val action: Any,
    protected val state: Serializable,
) : () -> Unit {
    class Once(
        owner: ComposeFragment,
        action: () -> Unit,
        state: Ref.BooleanRef,
    ) : DeferredAction(owner, action, state) {
        override fun invoke() {
            val owner = this.owner as ComposeFragment
            @Suppress("UNCHECKED_CAST")
            val action = this.action as () -> Unit
            val state = this.state as Ref.BooleanRef

            // A deciding parent takes over; otherwise the action runs only once.
            val parent = owner.parentFragment
            // While the parent is a CardRemoveState, the once flag is neither read nor set.
            if (parent is CardRemoveState) {
                if (parent.shouldRunFor(owner)) {
                    action()
                }
            } else if (!state.element) {
                state.element = true
                action()
            }
        }
    }

    class Deferred(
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
}
