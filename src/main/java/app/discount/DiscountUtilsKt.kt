package app.discount

import billing.pricing.DiscountInfo
import billing.pricing.DiscountSettings
import billing.pricing.PeriodRestriction
import com.velrato.core.domain.entry.pricing.DiscountSourceEntry

/**
 * Resolves what the user's coupon does for a period. Null when the settings are missing or
 * disabled.
 * - a COUPON source → [DiscountOutcome.Applied].
 * - no period restriction → [DiscountOutcome.Lost] to the discount's source when that source is
 *   set and has a positive percent, else [DiscountOutcome.NotApplicable] with a null code.
 * - a code restriction → [DiscountOutcome.NotApplicable] with the restriction's code.
 * - no restriction info → [DiscountOutcome.NotApplicable] with a null code.
 */
fun DiscountSettings?.resolve(discount: DiscountInfo): DiscountOutcome? {
    if (this == null || !enabled) return null
    val value = when {
        // A positive amount takes priority, so percent and cap are then ignored.
        amount != null && amount > 0 -> DiscountValue.Amount(amount)
        // The percent must be above 0 and at most 100. A cap of 0 or less becomes null, so cap 0
        // means no cap.
        percent != null && percent > 0 && percent <= 100 -> DiscountValue.Percent(percent, cap?.takeIf { it > 0 })
        else -> null
    }
    return when {
        // This check comes first, so a COUPON source yields Applied whatever the restriction is.
        discount.source == DiscountSourceEntry.COUPON -> DiscountOutcome.Applied(value, discount.maxReached)

        else -> when (val restriction = discount.restriction) {
            // Lost needs a source other than NONE and a percent above 0. Otherwise the result is
            // NotApplicable.
            PeriodRestriction.NoRestriction ->
                if (discount.source != DiscountSourceEntry.NONE && discount.percent > 0) DiscountOutcome.Lost(value, discount.source, discount.percent)
                else DiscountOutcome.NotApplicable(value, null)

            is PeriodRestriction.CodeRestriction ->
                DiscountOutcome.NotApplicable(value, restriction.code)

            null -> DiscountOutcome.NotApplicable(value, null)
        }
    }
}
