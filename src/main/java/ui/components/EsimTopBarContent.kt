package ui.components

import am.TriFunction
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import topup.subscriptions.TopUpSubscriptionsUiState

// Slot content of the top bar: shows the balance header unless the group can be skipped.
class EsimTopBarContent(val state: TopUpSubscriptionsUiState) : TriFunction<RowScope, Composer, Int, Unit> {
    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // The body runs unless the change bits equal 16, which means no inputs changed; in that
        // case the whole group is skipped.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            PriceHeader(state.balance, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
