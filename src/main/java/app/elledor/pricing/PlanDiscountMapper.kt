/*
 * Decides whether the current coupon can be used for any offered plan length. It gathers the
 * discount for each offered month from the multi-number or single-number pricing. It rejects a
 * missing or non-applying coupon, then resolves the coupon against every gathered discount.
 */
package app.elledor.pricing

import app.discount.CouponApplyResult
import app.discount.DiscountOutcome
import app.discount.resolve
import app.usecase.UseCase2
import billing.pricing.CouponInfo
import billing.pricing.DiscountInfo
import billing.pricing.MultiPricingPlan
import billing.pricing.SecondPhonePricingEntry

class PlanDiscountMapper : UseCase2<PlanDiscountMapper.Params, CouponApplyResult> {

    data class Params(
        val pricing: SecondPhonePricingEntry?,
        val multiPricing: MultiPricingPlan?,
        val buyNumbersCount: Int,
        val offeredMonths: List<Int>
    )


    override fun buildDiscountResult(param: Params): CouponApplyResult{
        val (pricing, multiPricing, buyNumbersCount, offeredMonths) = param
        /**
         * More than one number selects the multi-number pricing; any other count uses the
         * single-number pricing.
         */
        val isMulti = buyNumbersCount > 1

        val coupon: CouponInfo?
        val chartDiscounts: List<DiscountInfo>
        if (isMulti) {
            coupon = multiPricing?.coupon
            // Months with no matching plan are skipped, so chartDiscounts may be shorter than
            // offeredMonths, or empty.
            chartDiscounts = offeredMonths.mapNotNull { months ->
                multiPricing?.findPlan(months)?.discount
            }
        } else {
            coupon = pricing?.coupon
            chartDiscounts = offeredMonths.mapNotNull { months ->
                pricing?.findOption(months)?.discount
            }
        }

        /**
         * A missing coupon gives Invalid with a null code.
         */
        if (coupon == null || !coupon.applies) {
            return CouponApplyResult.Invalid(coupon?.code)
        }

        val couponOutcomes = chartDiscounts.mapNotNull { DiscountOutcome.resolve(coupon, it) }
        /**
         * A single outcome other than NotApplicable is enough to accept. An empty list yields
         * AppliesToNoPeriod with a null code.
         */
        val applies = couponOutcomes.any { it !is DiscountOutcome.NotApplicable }

        return if (applies) {
            CouponApplyResult.Accepted
        } else {
            // Carries the first non-null code among the NotApplicable outcomes, or null if none
            // has a code.
            CouponApplyResult.AppliesToNoPeriod(
                couponOutcomes
                    .filterIsInstance<DiscountOutcome.NotApplicable>()
                    .firstNotNullOfOrNull { it.code }
                )
        }
    }
}
