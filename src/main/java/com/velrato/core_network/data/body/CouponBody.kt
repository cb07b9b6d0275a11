/*
 * Request body for applying a coupon, tagged with the source it was entered from.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class CouponBody(
    val coupon: String, val source: CouponSourceJson
) {
    /**
     * Gson sends the SerializedName values rather than the constant names.
     */
    enum class CouponSourceJson {
        @SerializedName("mobile-data")
        MobileData,
        @SerializedName("virtual-number")
        VirtualNumber,
        @SerializedName("settings")
        Settings
    }
}
