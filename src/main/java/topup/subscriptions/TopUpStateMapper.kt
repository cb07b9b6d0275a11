/*
 * Rebuilds the subscription cards and the buy-button text from the view model's subscriptions,
 * discounts and resources, marking the card that equals the caller's selected entry. Balance, tab
 * and loading flag pass through unchanged.
 */
package topup.subscriptions

import app.locale.formatNoDecimals
import app.locale.formatUpToTwo
import app.model3.InAppEntry
import com.velrato.feature_top_up_balance.R
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel
import money.toAmount

class TopUpStateMapper(
    private val viewModel: TopUpSubscriptionsViewModel,
    private val selectedCard: InAppEntry?
) : (TopUpSubscriptionsUiState) -> TopUpSubscriptionsUiState {

    override fun invoke(state: TopUpSubscriptionsUiState): TopUpSubscriptionsUiState {
        val subscriptions = viewModel.subscriptions
        val resources = viewModel.resources
        val discounts = viewModel.discounts

        // Only the first three subscriptions become cards. A discount is matched to its card by
        // position, so a missing or non-positive one leaves bonus null.
        val faceCards = subscriptions.take(3)
            .withIndex()
            .map { (i, it) ->
                val discount = discounts.getOrNull(i) ?: 0

                // The second card (index 1) is marked most popular unless it is active. Selection
                // compares whole entries with ==.
                SubscriptionCardUiState(
                    productId = it.id,
                    price = it.formattedPrice,
                    coins = it.priceCoins.toAmount().formatUpToTwo(),
                    bonus = if (discount > 0) resources.getFormattedString(
                        R.string.bonus_coins,
                        "${discount.formatNoDecimals()}%"
                    )
                    else null,
                    isSelected = it == selectedCard,
                    isActive = it.isActive,
                    isMostPopular = i == 1 && !it.isActive,
                )
            }

        // With no selected card, the button text becomes an empty string.
        val buyButtonText = selectedCard?.let {
            resources.getFormattedString(R.string.buy_for, it.formattedPrice)
        }

        return state.copy(
            cards = faceCards,
            buyButtonText = buyButtonText.orEmpty()
        )
    }
}
