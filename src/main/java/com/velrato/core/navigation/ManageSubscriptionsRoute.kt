/*
 * Groups the parcelable route for managing subscriptions, whose source defaults to "settings" when
 * a caller passes none.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object ManageSubscriptionsRoute {

    @Parcelize
    data class ManageSubscriptions(
        val source: String = "settings",
        override val requestKey: String = "manage_subscriptions_manage_subscriptions"
    ) : Route
}
