/*
 * Derives a bonus shortfall state and its label by comparing a bundle's price in cents with a
 * bonus offer's minimum amount.
 */
package app.crosssell2

import app.bonus.progress.ShortfallStatus
import app.model3.BonusOfferEntry
import app.model3.EsimBundleEntry
import app.model3.formatAmount
import kotlin.math.roundToInt

object PriceDiscountMapper {
    fun toDiscountState(
        bundle: EsimBundleEntry,
        bonus: BonusOfferEntry?,
    ): ShortfallStatus? {
        val price = bundle.price
        val currency = bundle.currency
        // Only USD bundles with a bonus get a state; all others return null.
        if (bonus == null || currency != "USD") return null

        val priceCents = (price * 100).roundToInt()
        val minCents = bonus.minAmountCents

        // Example: a price of 4.5 gives 450 cents; with a minimum of 500 the result is Away with
        // the 50-cent gap formatted.
        return if (priceCents < minCents) {
            ShortfallStatus.Away(formatAmount(minCents - priceCents, currency))
        } else {
            ShortfallStatus.Included
        }
    }

    fun toDiscountLabel(bonus: BonusOfferEntry?, state: ShortfallStatus?): String? {
        return if (bonus == null || state == null) {
            null
        } else {
            formatAmount(bonus.minAmountCents, "USD")
        }
    }
}
