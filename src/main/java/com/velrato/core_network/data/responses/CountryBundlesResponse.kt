package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

data class CountryBundlesResponse(
	val country: Country
) : Response{
	/**
	 * recommendations is nullable, so a null value is distinct from an empty list.
	 */
	data class Country(
		@b_2("regionId") val regionId: Int,
		val bundles: Map<String, List<BundleResponse>>,
		@b_2("recommendations") val recommendations: List<CrossSellRecommendationResponse>?
	) : Response
}
