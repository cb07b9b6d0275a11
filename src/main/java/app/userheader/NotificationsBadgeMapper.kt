/*
 * A state reducer that copies UiState with a fixed notification count and a badge text derived
 * from it.
 */
package app.userheader

import com.velrato.core.user_header.presentation.UserHeaderViewModel

class NotificationsBadgeMapper(
    model: UserHeaderViewModel,
    private val count: Int
) : (UiState) -> UiState {
    override fun invoke(state: UiState): UiState {
        return state.copy(
            notificationsCount = count,
            notificationsBadge = when {
                // For example, 0 gives no badge, 42 gives "42", and 150 is capped to "99".
                count <= 0 -> null
                count < 100 -> "$count"
                else -> "99"
            }
        )
    }
}
