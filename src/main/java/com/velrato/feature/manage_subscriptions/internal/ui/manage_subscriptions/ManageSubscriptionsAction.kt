/*
 * The sealed set of events the manage-subscriptions screen sends to its view model, so a `when`
 * over it must handle each one. The events cover arguments, resume, navigation, tabs, row details,
 * cancellation, card update and paging.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import mvi.UiAction

sealed interface ManageSubscriptionsAction : UiAction {
    /**
     * `source` is carried through as given.
     */
    data class OnArgsReceived(val source: String) : ManageSubscriptionsAction
    data object OnScreenResumed : ManageSubscriptionsAction
    data object OnBackClick : ManageSubscriptionsAction
    data class OnTabSelected(val tab: ActiveExpiredTabUiState) : ManageSubscriptionsAction
    data class OnRowClick(val key: String) : ManageSubscriptionsAction
    data object OnDetailsDismiss : ManageSubscriptionsAction
    data object OnCancelClick : ManageSubscriptionsAction
    data object OnCancelConfirm : ManageSubscriptionsAction
    data object OnCancelKeep : ManageSubscriptionsAction
    data object OnUpdateClick : ManageSubscriptionsAction
    data object OnLoadMorePhones : ManageSubscriptionsAction
}
