/*
 * Gson model telling whether to show a subscription instead of a one-time buy, with store product,
 * coins granted and an optional base plan.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class SubscriptionOptionResponse(
    @SerializedName("showSubscriptionInsteadOfOneTime") val showSubscriptionInsteadOfOneTime: Boolean,
    @SerializedName("storeProductId") val storeProductId: String,
    @SerializedName("coinsGrant") val coinsGrant: Double,
    @SerializedName("basePlanId") val basePlanId: String? = null
)
