/*
 * Gson model of an offers list. The list and every field of each offer are nullable, so absent
 * keys come through as null.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class PriceComparisonOffersResponse(
    @SerializedName(value = "offers")
    val offers: List<Offer>?,
): Response {
    /**
     * BigDecimal keeps dataGb and price as exact decimal values instead of binary doubles.
     */
    data class Offer(
        @SerializedName(value = "company")
        val company: String?,
        @SerializedName(value = "dataGb")
        val dataGb: BigDecimal?,
        @SerializedName(value = "durationDays")
        val durationDays: Int?,
        @SerializedName(value = "price")
        val price: BigDecimal?,
    ): Response
}
