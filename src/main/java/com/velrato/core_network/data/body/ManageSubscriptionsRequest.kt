package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Sealed, so ReplaceCard and UnsubscribeTopUp are the only subscription actions, and each is a
 * Request.
 */
sealed class ManageSubscriptionsRequest {

    data class ReplaceCard(
        @b_2("successUrl") val successUrl: String
    ) : ManageSubscriptionsRequest(), Request

    data class UnsubscribeTopUp(
        @b_2("subscriptionUserId") val subscriptionUserId: Int
    ) : ManageSubscriptionsRequest(), Request
}
