package app.navigation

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
                if (parent.canDismiss(owner)) {
                    action()
                }
            } else if (!state.element) {
                state.element = true
                action()
            }
        }
    }
}
