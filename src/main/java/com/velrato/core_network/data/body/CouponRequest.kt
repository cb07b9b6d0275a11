package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Body for applying a coupon. [source] identifies which section of the UI the
 * coupon came from.
 */
class CouponRequest(
    val coupon: String,
    val source: CouponSourceJson
) : Request {
    /** JSON representation of the coupon source. */
    enum class CouponSourceJson {
        /**
         * These hyphenated strings differ from the underscored ones in
         * CouponPreviewRequest.ProductTypeJson for the same products.
         */
        @b_2("mobile-data") MobileData,
        @b_2("virtual-number") VirtualNumber,
        @b_2("settings") Settings
    }
}
