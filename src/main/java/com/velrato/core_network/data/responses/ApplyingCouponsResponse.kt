/*
 * Gson builds one user object and a list of coupons from the keys user and coupons.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class ApplyingCouponsResponse (
    @SerializedName("user")
    val user: UserResponse,
    @SerializedName("coupons")
    val coupons: List<CouponResponse>
) : Response
