package app.navigation

import app.ui3.ComposeFragment
import java.io.Serializable
import kotlin.jvm.internal.Ref
import pages.PageHost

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
            // Inside the tabs (a PageHost parent) the action runs once per arrival at the page; the
            // once flag is neither read nor set there.
            if (parent is PageHost) {
                if (parent.consumePendingPage(owner)) {
                    action()
                }
            } else if (!state.element) {
                state.element = true
                action()
            }
        }
    }
}
