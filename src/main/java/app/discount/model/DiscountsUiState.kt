/*
 * Groups the long-term, personal and coupon discount rows; the defaults give a hidden block with
 * no coupon.
 */
package app.discount.model

data class DiscountsUiState(
    val isVisible: Boolean = false,
    val longTerm: DiscountRowUiState? = null,
    val personal: PersonalDiscountRowUiState? = null,
    val coupon: CouponState = CouponState.Empty,
    val showFootnote: Boolean = false,
)
