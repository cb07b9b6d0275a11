package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * The subscription list is non-null, but pagination is nullable and needs handling.
 */
data class CoinSubscriptionsPageResponse(
	@b_2("userSubscription") val userSubscription : List<CoinSubscriptionResponse>,
	@b_2("pagination") val pagination : PaginationJson?
) : Response
