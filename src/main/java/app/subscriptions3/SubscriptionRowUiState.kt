/*
 * Summary state of one subscription row: kind, title, status with its text, and an optional
 * subtitle.
 */
package app.subscriptions3

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionKindUi
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsContract.SubscriptionStatusUi

/**
 * As a data class, two rows are equal only when every field matches.
 */
internal data class SubscriptionRowUiState(
    val key: String,
    val kind: SubscriptionKindUi,
    val title: String,
    val status: SubscriptionStatusUi,
    val statusText: String,
    val subtitle: String?,
)
