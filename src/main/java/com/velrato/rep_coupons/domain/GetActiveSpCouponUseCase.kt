/*
 * Merges the active-discount flow with the per-model weekly map; combine emits once both have
 * emitted, then on each later value from either.
 */
package com.velrato.rep_coupons.domain

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class GetActiveSpCouponUseCase @Inject constructor(
        private val couponsRepository: CouponsRepository
) {
        // Picks the larger of the active discount and the weekly discount for the given model
        fun getActiveSpCouponFlow(model: String?): Flow<Coupon.Discount?> =
                combine(couponsRepository.observeActiveDiscount(), couponsRepository.observeSpWeeklyDiscounts()) { activeCoupon, spCoupons ->
                        val weekly = spCoupons[model]
                        // The result is never null, since the active discount is always in the
                        // list; on equal percent the active one wins, being listed first.
                        listOfNotNull(
                                activeCoupon,
                                weekly
                        ).maxByOrNull { it.percent }
                }
}
