package app.discount

import app.model3.Model

/**
 * Each of the three parts may be null on its own.
 */
data class DiscountBreakdownEntry(
    val duration: DiscountRowEntry?,
    val personal: PersonalDiscountEntry?,
    val coupon: DiscountOutcome?,
) : Model
