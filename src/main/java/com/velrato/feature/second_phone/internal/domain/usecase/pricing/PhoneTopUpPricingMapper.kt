/*
 * Turns a pricing entry or a multi-number plan into a PossibleDiscount for a given month count.
 * The number of numbers bought decides which source is read. A missing source or plan falls back
 * to PossibleDiscount.DEFAULT. Discount info is converted to a month or user percent discount by
 * its source's position.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.pricing

import billing.pricing.DiscountInfo
import billing.pricing.MultiPricingPlan
import billing.pricing.SecondPhonePricingEntry
import app.discount.PossibleDiscount
import app.discount2.Discount.PercentDiscount
import app.usecase.UseCase2

internal class PhoneTopUpPricingMapper : UseCase2<PhoneTopUpPricingMapper.Params, PossibleDiscount> {

    data class Params(
        val pricing: SecondPhonePricingEntry?,
        val multiPricing: MultiPricingPlan?,
        val monthCount: Int,
        val buyNumbersCount: Int
    )

    override operator fun invoke(params: Params): PossibleDiscount {
        return toPricing(params)
    }

    companion object {
        /**
         * Buying more than one number reads the multi-pricing plan, which supplies separate total
         * and per-unit discounted prices.
         */
        fun toPricing(param: Params): PossibleDiscount {
            return if (param.buyNumbersCount > 1) {
                param.multiPricing?.findPlan(param.monthCount)?.let { plan ->
                    PossibleDiscount(plan.discount.toDiscountType(), plan.discount.totalPrice, plan.discountPrice, plan.unitDiscountPrice)
                } ?: PossibleDiscount.DEFAULT
            } else {
                // A count of one or less reads the single pricing option and uses its price for
                // both the total and the unit price.
                param.pricing?.findOption(param.monthCount)?.let { plan ->
                    PossibleDiscount(plan.discount.toDiscountType(), plan.discount.totalPrice, plan.price, plan.price)
                }
            } ?: PossibleDiscount.DEFAULT
        }

        // The first two discount sources are month discounts, the next two user discounts.
        private fun DiscountInfo.toDiscountType(): PercentDiscount = when (source.ordinal) {
            // The mapping depends on the source enum's declaration order, so reordering its
            // constants changes the discount type. Any ordinal above 3 throws.
            0, 1 -> PercentDiscount.MonthsDiscount(value.toInt())
            2, 3 -> PercentDiscount.UserDiscount(value.toInt())
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
