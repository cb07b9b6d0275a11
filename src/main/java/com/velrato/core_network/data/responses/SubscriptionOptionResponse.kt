package com.velrato.core_network.data.responses

import vh.b_2

/**
 * basePlanId defaults to null; coinsGrant is a Double, so it may be fractional.
 */
data class SubscriptionOptionResponse(
    @b_2("showSubscriptionInsteadOfOneTime") val showSubscriptionInsteadOfOneTime: Boolean,
    @b_2("storeProductId") val storeProductId: String,
    @b_2("coinsGrant") val coinsGrant: Double,
    @b_2("basePlanId") val basePlanId: String? = null
)
