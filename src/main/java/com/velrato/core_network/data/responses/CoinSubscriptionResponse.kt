/*
 * Gson model of one coin subscription as the server returns it, with an optional nested payment
 * card, marked as a Response for the network layer.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * Only id and isActive are non-nullable; every other field stays null when the JSON leaves it out,
 * and nextBillingDate is kept as an unparsed string.
 */
data class CoinSubscriptionResponse(
	@SerializedName("id") val id: Int,
	@SerializedName("planDuration") val planDuration: String?,
	@SerializedName("coinBundle") val coinBundle: String?,
	@SerializedName("paymentProvider") val paymentProvider: String?,
	@SerializedName("isActive") val isActive: Boolean,
	@SerializedName("nextBillingDate") val nextBillingDate: String?,
	@SerializedName("card") val card: PaymentCardResponse?
) : Response
