/*
 * Describes a coupon as Gson reads it from JSON, plus the nested objects for discount,
 * constraints, payload, purchase conditions and a user link record. Apart from id and coupon,
 * every top-level property is nullable with a null default, so a reply may leave out any of them.
 * The class implements Response, so it can be passed wherever that type is expected.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

data class CouponResponse(
    val id: Int,
    val coupon: String,
    val schemaVersion: Int? = null,
    val type: CouponPayloadType? = null,
    val description: String? = null,
    val isActive: Boolean? = null,
    val discount: DiscountJson? = null,
    val constraints: ConstraintsJson? = null,
    val coinsAddedOnApply: Double? = null,
    val payload: PayloadJson? = null,
    val isSingleTime: Boolean? = null,
    val mustBeShared: Boolean? = null,
    val funnelsOnly: Boolean? = null,
    val source: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val deletedAt: String? = null,
    val pivot: PivotJson? = null
) : Response {
    data class DiscountJson(
        val percentage: Int?,
        val absolute: Double?,
        val maxAmount: Double?
    )
    data class ConstraintsJson(
        val startsAt: String?,
        val expiresAt: String?,
        val minOrderAmount: Double?,
        val maxOrderAmount: Double?,
        val purchaseTarget: String?
    )
    /**
     * Gson fills discPercent from the JSON key discountPercentage. Any other property keeps its
     * own name as the key unless a SerializedName gives one.
     */
    data class PayloadJson(
        val schemaVersion: Int,
        val type: CouponPayloadType,
        @field:SerializedName("countryCode") val countryCode: String?,
        val countryCodes: List<String>?,
        @field:SerializedName("discountPercentage") val discPercent: Int?,
        val description: String?,
        val createdBy: String?,
        val startsAt: String?,
        val expiresAt: String?,
        @field:SerializedName("coinsAddedOnApply") val coinsAddedOnApply: Double?,
        val maxUsages: Int?,
        val discountAbsolute: Double?,
        val couponMaxUsages: Int?,
        val minOrderAmount: Double?,
        val maxOrderAmount: Double?,
        val maxDiscountAmount: Double?,
        val productType: String?,
        val purchaseTarget: String?,
        val purchaseConditions: List<PurchaseConditionJson>?
    )

    data class PurchaseConditionJson(
        val type: String,
        val maxCount: Int?,
        val minCount: Int?,
        val condition: String?,
        val productType: String?,
        val unit: String?,
        val value: Int?,
        val maxValue: Int?
    )

    data class PivotJson(
        val userId: Int,
        val couponId: Int,
        @field:JsonAdapter(BooleanIntAdapter::class) val isApplied: Boolean,
        val operationId: String?,
        val createdAt: String
    )

    /**
     * Gson matches these constants by exact name, so the JSON text must be, for example,
     * COINS_ADDITION. A string that matches no constant is read as null.
     */
    enum class CouponPayloadType {
        COINS_ADDITION,
        MOBILE_DATA_DISCOUNT,

        SECOND_PHONE_DISCOUNT,
        SECOND_PHONE_WEEKLY_DISCOUNT,
        MD_VN_DISCOUNT
    }
}
