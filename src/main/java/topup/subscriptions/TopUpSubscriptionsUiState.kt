/*
 * Holds the top-up screen state: balance text, chosen tab, subscription cards, buy-button label
 * and loading flag. Defaults start on the subscription tab with no cards, empty texts and no
 * loading.
 */
package topup.subscriptions

import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsContract.Tab
import mvi.UiState

data class TopUpSubscriptionsUiState(
    val balance: String = "",
    val selectedTab: Tab = Tab.SUBSCRIPTION,
    val cards: List<SubscriptionCardUiState> = listOf(),
    val buyButtonText: String = "",
    val isLoading: Boolean = false
) : UiState {

    // Printed under the name UiState
    override fun toString(): String =
        "UiState(balance=$balance, selectedTab=$selectedTab, cards=$cards, " +
            "buyButtonText=$buyButtonText, isLoading=$isLoading)"
}
