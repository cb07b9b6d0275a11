/*
 * Screen state for the notification list with loading, refreshing and error flags.
 */
package app.notifications3

data class NotificationsUiState(
    val notifications: List<NotificationItemUiState> = emptyList(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false
) : mvi.UiState
