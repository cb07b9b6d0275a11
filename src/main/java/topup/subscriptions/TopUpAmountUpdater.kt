/*
 * Replaces only the balance text in the top-up state with the amount formatted by formatUpToTwo.
 */
package topup.subscriptions

import app.locale.formatUpToTwo

class TopUpAmountUpdater(
    private val amount: Double,
) : (TopUpSubscriptionsUiState) -> TopUpSubscriptionsUiState {
    override fun invoke(state: TopUpSubscriptionsUiState): TopUpSubscriptionsUiState {
        return state.copy(balance = formatUpToTwo(amount))
    }
}
