/*
 * Builds a discount breakdown from the chosen renewal option, the coupon and the user status. It
 * has three parts: a months row, a personal discount, and a referral outcome from resolve. The
 * applied discount's source decides which of these rows is marked active.
 */
package app.payment2

import app.discount.DiscountBreakdown
import app.discount.DiscountRowEntry
import app.discount.PersonalDiscount
import app.discount.RenewalOption
import app.discount.resolve
import app.model3.UserStatusEntry
import app.usecase.UseCase
import billing.pricing.CouponInfo
import com.velrato.core.domain.entry.pricing.DiscountSourceEntry

/**
 * Turns the selected renewal option, coupon and user status into a [DiscountBreakdown].
 * Returns null when no option is selected.
 */
class PricingUseCase : UseCase<PricingUseCase.Params, DiscountBreakdown?> {

    data class Params(
        val option: RenewalOption?,
        val coupon: CouponInfo?,
        val userStatus: UserStatusEntry?,
    )

    override fun execute(input: Params): DiscountBreakdown? {
        /**
         * A null option returns null before the coupon or status is read.
         */
        val option = input.option ?: return null
        val applied = option.discount
        val source = applied.source
        /**
         * A null or zero months percent gives no row at all.
         */
        val monthsRow = option.monthsPercent
            ?.takeIf { it > 0 }
            ?.let { DiscountRowEntry(it, active = source == DiscountSourceEntry.MONTHS) }
        val status = input.userStatus
        val personal = status?.let {
            val active = source == DiscountSourceEntry.ACCOUNT_LEVEL
            when {
                // A positive own discount is shown instead of the applied percent, e.g. own 10
                // shows 10.0 even when 15 is applied, and it is active only for an account-level
                // source.
                it.discount > 0 ->
                    PersonalDiscount(it.name, it.badgeColorHex, DiscountRowEntry(it.discount.toDouble(), active))
                // No own percentage, but the account level discount applies: show the applied value.
                active -> PersonalDiscount(it.name, it.badgeColorHex, DiscountRowEntry(applied.percent, active = true))
                else -> null
            }
        }
        val referralOutcome = resolve(input.coupon, applied)
        return DiscountBreakdown(monthsRow, personal, referralOutcome)
    }
}
