/*
 * Response that holds one user record together with its list of coupon records.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class ApplyingCouponsJson(
    @SerializedName("user")
    val user: UserJson,
    @SerializedName("coupons")
    val coupons: List<CouponJson>
)
