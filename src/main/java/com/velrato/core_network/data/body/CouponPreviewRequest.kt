package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Body for previewing the effect of a coupon on a price.
 *
 * The optional fields default to null.
 */
data class CouponPreviewRequest(
    @b_2("coupon") val coupon: String,
    @b_2("originalPrice") val originalPrice: Double,
    @b_2("productType") val productType: ProductTypeJson,
    @b_2("countryCode") val countryCode: String? = null,
    @b_2("countryCodes") val countryCodes: List<String>? = null,
    @b_2("checkoutContext") val checkoutContext: CheckoutContextJson? = null,
    @b_2("quantity") val quantity: Int? = null
) : Request {
    /** Context in which the coupon is being checked. */
    enum class CheckoutContextJson {
        @b_2("checkout") CHECKOUT,
        @b_2("funnel") FUNNEL
    }
    /** JSON representation of the product type. */
    enum class ProductTypeJson {
        /**
         * These strings use underscores, while CouponRequest.CouponSourceJson spells the same two
         * products with hyphens, so a value in one enum cannot be reused for the other by matching
         * strings.
         */
        @b_2("virtual_number") VIRTUAL_NUMBER,
        @b_2("mobile_data") MOBILE_DATA
    }
}
