/*
 * Gson model of one page of coin subscriptions, pairing the list of CoinSubscriptionResponse items
 * with optional pagination data.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class CoinSubscriptionsPageResponse(
	@SerializedName("userSubscription") val userSubscription : List<CoinSubscriptionResponse>,
	@SerializedName("pagination") val pagination : PaginationJson?
) : Response
