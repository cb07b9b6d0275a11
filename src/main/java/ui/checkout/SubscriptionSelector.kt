/*
 * Reducer that sets the subscription choice and the switch-to-one-time flag to the same value and
 * clears the payment methods list.
 */
package ui.checkout

class SubscriptionSelector(private val isSelected: Boolean) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState {
        return state.copy(
            isSubscriptionSelected = isSelected,
            showSwitchToOneTime = isSelected,
            methods = emptyList(),
        )
    }
}
