package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

data class BundlesGlobalResponse(
     val globals: List<GlobalBundle>,
) : Response {
    /**
     * Every field is non-null, including lists, and coverage reuses the BundleResponse.Coverage
     * type instead of a separate one.
     */
    data class GlobalBundle(
        @b_2("id") val id: Int,
        @b_2("name") val name: String,
        @b_2("code") val code: String,
        @b_2("worldwide") val worldwide: Boolean,
        @b_2("featured") val featured: Boolean,
        @b_2("type") val type: String,
        @b_2("specialOffer") val specialOffer: Boolean,
        @b_2("minPrice") val minPrice: Double,
        @b_2("minPricePerDay") val minPricePerDay: Double,
        @b_2("currency") val currency: String,
        @b_2("minDataVolume") val minDataVolume: Int,
        @b_2("maxDataVolume") val maxDataVolume: Int,
        @b_2("minDuration") val minDuration: Int,
        @b_2("maxDuration") val maxDuration: Int,
        @b_2("coverage") val coverage: List<BundleResponse.Coverage>,
        @b_2("countriesCount") val countriesCount: Int
    ) : Response
}
