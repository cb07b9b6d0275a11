/*
 * Emits the top bar's icon button, labelled "Contact info" and wired to onBackClick, only when the
 * state is not a new message; otherwise it emits an empty group.
 */
package app.ui.compose8

import androidx.compose.runtime.Composer
import app.hilt.fragment.UiState
import app.ui.compose3.TopBarScope
import app.ui.search.EsimTopBarKt
import kotlin.jvm.functions.Function3
class EsimTopBarContent(
    val state: UiState,
    val onBackClick: () -> Unit
) : Function3<TopBarScope, Composer, Int, Unit> {
    override fun invoke(p1: TopBarScope, p2: Composer, p3: Int): Unit =
        run {
            // The masked flags feed shouldExecute, which either runs the body or, when nothing
            // changed, skips to the group end.
            if (p2.shouldExecute((p3 and 0x11) != 16, p3 and 1)) {
                if (!state.isNewMessage) {
                    p2.startReplaceGroup(1104106280)
                    EsimTopBarKt.TopBarIconButton(
                        2131231208,
                        onBackClick,
                        "Contact info",
                        null,
                        false,
                        0L,
                        0L,
                        0f,
                        false,
                        p2,
                        384,
                        504
                    )
                    p2.endReplaceGroup()
                } else {
                    // The empty group has its own key, so flipping isNewMessage swaps one group
                    // for the other rather than leaving the button's slots misaligned.
                    p2.startReplaceGroup(1104367672)
                    p2.endReplaceGroup()
                }
            } else {
                p2.skipToGroupEnd()
            }
        }
}
