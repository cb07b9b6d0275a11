package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Returns the user together with the coupon list, which may be empty.
 */
class ApplyingCouponsResponse (
    @b_2("user")
    val user: UserResponse,
    @b_2("coupons")
    val coupons: List<CouponResponse>
) : Response
