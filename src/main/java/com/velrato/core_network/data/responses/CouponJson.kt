/*
 * Gson model of a coupon: its code, single-time and active flags, a typed payload with the
 * benefit, and a pivot record tying it to a user with apply state and operation ID.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class CouponJson(
    val id: String,
    val coupon: String,
    val payload: PayloadJson,
    val isSingleTime: Boolean,
    val isActive: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val deletedAt: String?,
    val pivot: PivotJson
) {
    /**
     * Only coinsAddedOnApply is required, while discount percent, expiry and country code may be
     * absent from the JSON.
     */
    inner class PayloadJson(
        val type: CouponPayloadType,
        @SerializedName("discountPercentage")
        val discPercent: Int?,
        @SerializedName("expiresAt")
        val expiresAt: String?,
        @SerializedName("coinsAddedOnApply")
        val coinsAddedOnApply: Double,
        @SerializedName("countryCode")
        val countryCode: String?
    )

    inner class PivotJson(
        val userId: Int,
        val couponId: Int,
        val isApplied: Int,
        @SerializedName("operationId")
        val operationId: String,
        val createdAt: String
    )

    /**
     * Constant names must match the JSON strings exactly, since no SerializedName overrides them.
     */
    enum class CouponPayloadType {
        COINS_ADDITION,
        MOBILE_DATA_DISCOUNT,
        SECOND_PHONE_DISCOUNT,
        SECOND_PHONE_WEEKLY_DISCOUNT,
        MD_VN_DISCOUNT
    }
}
