/*
 * Holds an injected coupons repository; the class declares no members.
 */
package com.velrato.rep_coupons.domain

import javax.inject.Inject

class GetActiveMdCouponUseCase @Inject constructor(
        val couponsRepository: CouponsRepository
)
