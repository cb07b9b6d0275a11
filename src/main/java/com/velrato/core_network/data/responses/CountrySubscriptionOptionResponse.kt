/*
 * Gson model of a country's subscription option; unlike the other models here it does not
 * implement Response.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class CountrySubscriptionOptionResponse(
	@SerializedName("showSubscriptionInsteadOfOneTime") val showSubscriptionInsteadOfOneTime: Boolean,
	@SerializedName("storeProductId") val storeProductId: String?,
	@SerializedName("coinsGrant") val coinsGrant: Double,
)
