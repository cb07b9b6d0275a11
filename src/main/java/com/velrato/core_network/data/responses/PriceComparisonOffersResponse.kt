package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2
import java.math.BigDecimal

/**
 * offers can be null as well as empty, and callers must handle both.
 */
data class PriceComparisonOffersResponse(
    @b_2(value = "offers")
    val offers: List<Offer>?,
): Response {
    /**
     * Every field is nullable; dataGb and price are BigDecimal, which keeps decimal digits exact.
     */
    data class Offer(
        @b_2(value = "company")
        val company: String?,
        @b_2(value = "dataGb")
        val dataGb: BigDecimal?,
        @b_2(value = "durationDays")
        val durationDays: Int?,
        @b_2(value = "price")
        val price: BigDecimal?,
    ): Response
}
