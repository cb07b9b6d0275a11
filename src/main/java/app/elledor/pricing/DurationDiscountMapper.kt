/*
 * Builds the discount breakdown for one plan length. It takes the plan discount for the given
 * months from either the multi-number pricing or the single-number pricing, along with that
 * pricing's coupon and account level. From these it derives a duration row, a personal
 * account-level row and a coupon row. Each call uses only its Params, and it returns null when no
 * plan matches.
 */
package app.elledor.pricing

import app.discount.DiscountBreakdown
import app.discount.DiscountOutcome
import app.discount.DiscountRowEntry
import app.discount.PersonalDiscount
import app.discount.resolve
import app.model3.DurationDiscountEntry
import app.model3.findDiscountPercent
import app.usecase.UseCase2
import billing.pricing.BonusInfo
import billing.pricing.CouponInfo
import billing.pricing.DiscountInfo
import billing.pricing.MultiPricingPlan
import billing.pricing.SecondPhonePricingEntry
import com.velrato.core.domain.entry.pricing.DiscountSourceEntry

class DurationDiscountMapper : UseCase2<DurationDiscountMapper.Params, DiscountBreakdown?> {

    /**
     * `months` selects the plan and is also looked up in `durationDiscounts` through
     * findDiscountPercent.
     */
    data class Params(
        val pricing: SecondPhonePricingEntry?,
        val multiPricing: MultiPricingPlan?,
        val buyNumbersCount: Int,
        val months: Int,
        val durationDiscounts: List<DurationDiscountEntry>
    )

    /**
     * Gives both pricing kinds one shape, so the row logic below reads the discount, coupon and
     * account level the same way.
     */
    private class DiscountBundle(
        val discount: DiscountInfo,
        val pricingInfo: CouponInfo?,
        val bonusInfo: BonusInfo?,
    )


    override fun buildDiscountResult(param: Params): DiscountBreakdown? {
        val (pricing, multiPricing, buyNumbersCount, months, durationDiscounts) = param
        /**
         * A count of 2 or more uses multiPricing.findPlan; 1, 0 or a negative count uses
         * pricing.findOption.
         */
        val isMulti = buyNumbersCount > 1

        /**
         * A null pricing container, or no plan for these months, makes the whole method return
         * null, so a partial breakdown is never built.
         */
        val found = if (isMulti) {
            multiPricing?.let { m ->
                m.findPlan(months)?.let { pl ->
                    DiscountBundle(
                        discount = pl.discount,
                        pricingInfo = m.coupon,
                        bonusInfo = m.accountLevel
                    )
                }
            }
        } else {
            pricing?.let { p ->
                p.findOption(months)?.let { opt ->
                    DiscountBundle(
                        discount = opt.discount,
                        pricingInfo = p.coupon,
                        bonusInfo = p.accountLevel
                    )
                }
            }
        } ?: return null

        // ── Duration discount row ──
        val duration: DiscountRowEntry? = when {
            // When months drive the discount, a row is always shown and marked from source. The
            // table value wins over the pricing percent: if findDiscountPercent gives 15 and the pricing
            // says 10, the row shows 15.
            found.discount.source == DiscountSourceEntry.MONTHS ->
                DiscountRowEntry(
                    percent = findDiscountPercent(months, durationDiscounts) ?: found.discount.percent,
                    isFromSource = true
                )

            else -> findDiscountPercent(months, durationDiscounts)?.let {
                // When the discount has another source, the row appears only if the table has a
                // percent for these months, and it is not marked as from source.
                DiscountRowEntry(
                    percent = it,
                    isFromSource = false
                )
            }
        }

        // ── Personal discount resolution ──
        val personal = found.bonusInfo?.let { bonus ->
            val levelActive = found.discount.source == DiscountSourceEntry.ACCOUNT_LEVEL
            // levelActive only decides whether the personal row is marked as from source; the
            // bonus percent takes priority when it is positive.
            when {
                // A positive level percent always gives a row, even when the discount came from
                // elsewhere. For example, level 5 with source MONTHS gives a 5% row not marked as
                // from source.
                bonus.percent > 0 -> PersonalDiscount(
                    levelLabel = bonus.levelName,
                    badgeColorHex = bonus.badgeColorHex,
                    discount = DiscountRowEntry(
                        percent = bonus.percent.toDouble(),
                        isFromSource = levelActive
                    )
                )
                // With a level percent of zero or less, the row appears only when the discount
                // itself came from the account level, and it then shows the pricing percent.
                levelActive -> PersonalDiscount(
                    levelLabel = bonus.levelName,
                    badgeColorHex = bonus.badgeColorHex,
                    discount = DiscountRowEntry(
                        percent = found.discount.percent,
                        isFromSource = true
                    )
                )
                else -> null
            }
        }

        // ── Coupon row ──
        val coupon = DiscountOutcome.resolve(found.pricingInfo, found.discount)

        /**
         * Each of the three rows may be null independently; a breakdown is returned whenever a
         * plan was found.
         */
        return DiscountBreakdown(
            duration = duration,
            personal = personal,
            coupon = coupon
        )
    }
}
