/*
 * Describes a discount as a percent with an optional cap, or as an amount.
 */
package app.discount

import app.model3.Model

sealed interface DiscountValue : Model {
    data class Percent(val percent: Double, val cap: Double?) : DiscountValue
    data class Amount(val amount: Double) : DiscountValue
}
