/*
 * Describes the JSON payload of a cross-sell recommendation as nested data classes that Gson fills
 * by reflection. The top-level object holds badges, an entry bundle, a reference, a list of
 * comparisons and an item, and each nested class mirrors one JSON object. Every property is
 * nullable, so a key missing from the payload arrives as null and callers must check for it.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class CrossSellRecommendationResponse(
    @field:SerializedName("badges")
    val badges: List<String>?,
    @field:SerializedName("entryBundle")
    val entryBundle: EntryBundleResponse?,
    @field:SerializedName("reference")
    val reference: ReferenceResponse?,
    @field:SerializedName("comparisons")
    val comparisons: List<ComparisonResponse>?,
    @field:SerializedName("item")
    val item: ItemResponse?,
) : Response {
    data class ReferenceResponse(
        @field:SerializedName("dataAmount")
        val dataAmount: Int?,
        @field:SerializedName("duration")
        val duration: Int?,
    ) : Response

    data class EntryBundleResponse(
        @field:SerializedName("dataAmount")
        val dataAmount: Int?,
        @field:SerializedName("duration")
        val duration: Int?,
        @field:SerializedName("price")
        val price: Double?,
    ) : Response

    /**
     * price and difference are decoded as Double and comparison as free text; nothing here checks
     * them against each other.
     */
    data class ComparisonResponse(
        @field:SerializedName("dataAmount")
        val dataAmount: Int?,
        @field:SerializedName("duration")
        val duration: Int?,
        @field:SerializedName("price")
        val price: Double?,
        @field:SerializedName("difference")
        val difference: Double?,
        @field:SerializedName("comparison")
        val comparison: String?,
    ): Response

    data class ItemResponse(
        @field:SerializedName("id")
        val id: Int?,
        @field:SerializedName("name")
        val name: String?,
        @field:SerializedName("type")
        val type: String?,
        @field:SerializedName("worldwide")
        val worldwide: Boolean?,
        @field:SerializedName("currency")
        val currency: String?,
        @field:SerializedName("countriesCount")
        val countriesCount: Int?,
    ) : Response
}
