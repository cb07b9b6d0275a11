package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

/**
 * Body for previewing the effect of a coupon on a price.
 *
 * The optional fields default to null.
 */
data class CouponPreviewRequest(
    @SerializedName("coupon") val coupon: String,
    @SerializedName("originalPrice") val originalPrice: Double,
    @SerializedName("productType") val productType: ProductTypeJson,
    @SerializedName("countryCode") val countryCode: String? = null,
    @SerializedName("countryCodes") val countryCodes: List<String>? = null,
    @SerializedName("checkoutContext") val checkoutContext: CheckoutContextJson? = null,
    @SerializedName("quantity") val quantity: Int? = null
) : Request {
    /** Context in which the coupon is being checked. */
    enum class CheckoutContextJson {
        @SerializedName("checkout") CHECKOUT,
        @SerializedName("funnel") FUNNEL
    }
    /** JSON representation of the product type. */
    enum class ProductTypeJson {
        /**
         * These strings use underscores, while CouponRequest.CouponSourceJson spells the same two
         * products with hyphens, so a value in one enum cannot be reused for the other by matching
         * strings.
         */
        @SerializedName("virtual_number") VIRTUAL_NUMBER,
        @SerializedName("mobile_data") MOBILE_DATA
    }
}
