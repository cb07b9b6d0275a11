/*
 * Immutable header state for the MVI layer; reducers such as NotificationsBadgeMapper produce new
 * instances through copy.
 */
package app.userheader

import app.model3.SubscriptionTiers
import app.model3.UserStatusEntry
import app.sim.PhoneSource

/**
 * userStatus defaults to the list's first element, basicTier, so a fresh state shows the basic
 * tier.
 */
data class UiState(
    val isLoggedIn: Boolean = false,
    val userStatus: UserStatusEntry = listOf(
        SubscriptionTiers.basicTier,
        SubscriptionTiers.startUpTier,
        SubscriptionTiers.businessTier,
        SubscriptionTiers.vipTier
    ).first(),
    val notificationsCount: Int = 0,
    val parentScreen: PhoneSource = PhoneSource.SecondPhone,
    val showUserStatus: Boolean = false,
    val fullName: String = "",
    val notificationsBadge: String? = null
) : mvi.UiState
