package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Every property is nullable, so an instance can still be built when any field, list or nested
 * object is absent. Callers must handle null at each level.
 */
data class CrossSellRecommendationResponse(
    @field:b_2("badges")
    val badges: List<String>?,
    @field:b_2("entryBundle")
    val entryBundle: EntryBundleResponse?,
    @field:b_2("reference")
    val reference: ReferenceResponse?,
    @field:b_2("comparisons")
    val comparisons: List<ComparisonResponse>?,
    @field:b_2("item")
    val item: ItemResponse?,
) : Response {
    data class ReferenceResponse(
        @field:b_2("dataAmount")
        val dataAmount: Int?,
        @field:b_2("duration")
        val duration: Int?,
    ) : Response

    data class EntryBundleResponse(
        @field:b_2("dataAmount")
        val dataAmount: Int?,
        @field:b_2("duration")
        val duration: Int?,
        @field:b_2("price")
        val price: Double?,
    ) : Response

    /**
     * difference and comparison are stored as given. Nothing here checks them against price or
     * against the entry bundle.
     */
    data class ComparisonResponse(
        @field:b_2("dataAmount")
        val dataAmount: Int?,
        @field:b_2("duration")
        val duration: Int?,
        @field:b_2("price")
        val price: Double?,
        @field:b_2("difference")
        val difference: Double?,
        @field:b_2("comparison")
        val comparison: String?,
    ): Response

    data class ItemResponse(
        @field:b_2("id")
        val id: Int?,
        @field:b_2("name")
        val name: String?,
        @field:b_2("type")
        val type: String?,
        @field:b_2("worldwide")
        val worldwide: Boolean?,
        @field:b_2("currency")
        val currency: String?,
        @field:b_2("countriesCount")
        val countriesCount: Int?,
    ) : Response
}
