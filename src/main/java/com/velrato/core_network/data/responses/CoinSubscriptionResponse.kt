package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Only id and isActive are non-null, so plan, billing date and card may be absent.
 */
data class CoinSubscriptionResponse(
	@b_2("id") val id: Int,
	@b_2("planDuration") val planDuration: String?,
	@b_2("coinBundle") val coinBundle: String?,
	@b_2("paymentProvider") val paymentProvider: String?,
	@b_2("isActive") val isActive: Boolean,
	@b_2("nextBillingDate") val nextBillingDate: String?,
	@b_2("card") val card: PaymentCardResponse?
) : Response
