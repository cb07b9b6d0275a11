/*
 * Gson model that wraps a single Country object, which holds a region id, bundles and optional
 * cross-sell recommendations.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class CountryBundlesResponse(
	val country: Country
) : Response{
	data class Country(
		@SerializedName("regionId") val regionId: Int,
		val bundles: Map<String, List<BundleResponse>>,
		@SerializedName("recommendations") val recommendations: List<CrossSellRecommendationResponse>?
	) : Response
}
