package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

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
        @SerializedName("mobile-data") MobileData,
        @SerializedName("virtual-number") VirtualNumber,
        @SerializedName("settings") Settings
    }
}
