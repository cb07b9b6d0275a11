/*
 * Holds one notification row's display data, including SMS and unread flags.
 */
package app.notifications3

data class NotificationItemUiState(
    val accountNumber: String,
    val missedCallNumber: String,
    val date: String,
    val countryCode: String,
    val isSms: Boolean,
    val isUnread: Boolean
)
