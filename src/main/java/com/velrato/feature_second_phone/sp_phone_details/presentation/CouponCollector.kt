/*
 * Stores each emitted discount coupon as the view model's active coupon and then reloads data, so
 * the coupon is already in state before the reload starts.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.rep_coupons.domain.Coupon
import kotlinx.coroutines.flow.FlowCollector

internal class CouponCollector(
    private val viewModel: SpPurchaseViewModel,
) : FlowCollector<Coupon.Discount?> {
    override suspend fun emit(value: Coupon.Discount?) {
        viewModel.dispatch(SpPurchaseViewModel.Action.ChangeActiveSpCoupon(value))
        viewModel.updateProducts()
    }
}
