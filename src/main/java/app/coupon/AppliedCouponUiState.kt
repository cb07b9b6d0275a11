/*
 * Holds the code and label shown once a coupon is applied.
 */
package app.coupon

data class AppliedCouponUiState(
    val code: String,
    val displayLabel: String,
)
