/*
 * A discount that could apply, with the total, discount and per-unit discount prices.
 */
package app.discount

import app.discount2.UserDiscount
import app.model3.Model

data class PossibleDiscount(
    val discount: UserDiscount.PercentDiscount?,
    val totalPrice: Double,
    val discountPrice: Double,
    val unitDiscountPrice: Double,
) : Model {
    companion object {
        /**
         * Empty value: not eligible and every price zero.
         */
        val DEFAULT = PossibleDiscount(UserDiscount.PercentDiscount.NotEligible(0), 0.0, 0.0, 0.0)
    }
}
