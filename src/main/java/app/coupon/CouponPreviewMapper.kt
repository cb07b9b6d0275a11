/*
 * Copies a coupon preview's code and label into applied-coupon UI state.
 */
package app.coupon

import com.velrato.core.domain.entry.CouponPreviewEntry

fun CouponPreviewEntry.toAppliedCouponUiState(): AppliedCouponUiState = AppliedCouponUiState(
    code = code,
    displayLabel = displayLabel,
)
