/*
 * Discount parts shown together: duration row, personal level discount and coupon outcome; each
 * optional.
 */
package app.discount

import app.model3.Model

data class DiscountBreakdown(
    val duration: DiscountRowEntry?,
    val personal: PersonalDiscount?,
    val coupon: DiscountOutcome?,
) : Model
