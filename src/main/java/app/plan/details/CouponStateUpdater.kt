/*
 * Runs the wrapped state transform first, then formats the price with two decimals and refreshes
 * the coupon fields from the view model's preview, so the formatting uses the transformed price.
 */
package app.plan.details

import app.coupon.toAppliedCouponUiState
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel
import format.CurrencyFormatter

class CouponStateUpdater(
    private val viewModel: PlanDetailsViewModel,
    private val transform: (PlanScreenUiState) -> PlanScreenUiState,
) : (PlanScreenUiState) -> PlanScreenUiState {
    override fun invoke(current: PlanScreenUiState): PlanScreenUiState {
        val next = transform(current)
        // The input field always shows the preview, but it counts as the active coupon and
        // discount only while isCouponSelected is true.
        val activeCoupon = if (next.isCouponSelected) viewModel.couponPreview else null
        return next.copy(
            priceText = CurrencyFormatter.formatCurrency(next.price, next.currency, 2),
            couponInput = next.couponInput.copy(applied = viewModel.couponPreview?.toAppliedCouponUiState()),
            activeCoupon = activeCoupon?.toAppliedCouponUiState(),
            discountText = activeCoupon?.let { CurrencyFormatter.formatCurrency(it.discountAmount, next.currency, 2) },
        )
    }
}
