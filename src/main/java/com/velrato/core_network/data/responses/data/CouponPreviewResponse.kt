package com.velrato.core_network.data.responses.data

import com.velrato.core_network.data.Response
import vh.b_2

data class CouponPreviewResponse(
    @b_2("applicable") val applicable: Boolean,
    @b_2("originalPrice") val originalPrice: Double,
    @b_2("discountedPrice") val discountedPrice: Double,
    @b_2("discountAmount") val discountAmount: Double,
    @b_2("discountType") val discountType: DiscountTypeJson,
    @b_2("discountPercentage") val discountPercentage: Int?,
    @b_2("discountAbsolute") val discountAbsolute: Double?,
    @b_2("displayLabel") val displayLabel: String,
    @b_2("schemaVersion") val schemaVersion: Int,
    @b_2("errors") val errors: List<CouponPreviewErrorJson>,
) : Response {
    /**
     * Each constant maps to a lower-case wire string, e.g. "percentage".
     */
    enum class DiscountTypeJson {
        @b_2("percentage") PERCENTAGE,
        @b_2("absolute") ABSOLUTE,
        @b_2("none") NONE,
    }
}
