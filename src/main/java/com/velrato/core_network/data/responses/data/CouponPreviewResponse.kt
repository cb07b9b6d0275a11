/*
 * Gson maps a coupon preview reply into CouponPreviewResponse, whose errors list holds
 * CouponPreviewErrorJson entries and whose discountType is read through the nested enum.
 */
package com.velrato.core_network.data.responses.data

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class CouponPreviewResponse(
    @SerializedName("applicable") val applicable: Boolean,
    @SerializedName("originalPrice") val originalPrice: Double,
    @SerializedName("discountedPrice") val discountedPrice: Double,
    @SerializedName("discountAmount") val discountAmount: Double,
    @SerializedName("discountType") val discountType: DiscountTypeJson,
    @SerializedName("discountPercentage") val discountPercentage: Int?,
    @SerializedName("discountAbsolute") val discountAbsolute: Double?,
    @SerializedName("displayLabel") val displayLabel: String,
    @SerializedName("schemaVersion") val schemaVersion: Int,
    @SerializedName("errors") val errors: List<CouponPreviewErrorJson>,
) : Response {
    /**
     * Gson matches the lower-case wire strings given in SerializedName; a string matching none of
     * them leaves discountType null despite its non-null Kotlin type.
     */
    enum class DiscountTypeJson {
        @SerializedName("percentage") PERCENTAGE,
        @SerializedName("absolute") ABSOLUTE,
        @SerializedName("none") NONE,
    }
}
