package com.velrato.core_network.data.responses

import vh.b_2

/**
 * coinsGrant is a Double, so fractional grants fit; storeProductId may be null.
 */
data class CountrySubscriptionOptionResponse(
	@b_2("showSubscriptionInsteadOfOneTime") val showSubscriptionInsteadOfOneTime: Boolean,
	@b_2("storeProductId") val storeProductId: String?,
	@b_2("coinsGrant") val coinsGrant: Double,
)
