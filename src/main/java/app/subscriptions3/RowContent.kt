/*
 * Detail row variants that share a label: text with a warning flag, a card value whose brand may
 * be null, or a status with its text.
 */
package app.subscriptions3

import com.velrato.feature.manage_subscriptions.internal.domain.entry.CardBrandEntry
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi

internal sealed interface RowContent {
    /**
     * Every variant overrides this, so callers can read a label without matching on the type.
     */
    val label: String

    data class Text(
        override val label: String,
        val value: String,
        val isWarning: Boolean,
    ) : RowContent

    data class Card(
        override val label: String,
        val brand: CardBrandEntry?,
        val value: String,
    ) : RowContent

    data class Status(
        override val label: String,
        val status: SubscriptionStatusUi,
        val text: String,
    ) : RowContent
}
