/*
 * Request bodies for subscription management, modeled as a sealed hierarchy so each action is its
 * own Gson-serializable type marked with Request.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

sealed class ManageSubscriptionsRequest {

    data class ReplaceCard(
        @SerializedName("successUrl") val successUrl: String
    ) : ManageSubscriptionsRequest(), Request

    data class UnsubscribeTopUp(
        @SerializedName("subscriptionUserId") val subscriptionUserId: Int
    ) : ManageSubscriptionsRequest(), Request
}
