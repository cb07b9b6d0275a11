/*
 * Compares one USD plan against a competitor catalog and yields its price in cents, the percent
 * saved against the cheapest matching competitor, and those competitors sorted by price, then
 * case-insensitive name. selectBestBundle rejects unusable plans and converts the price;
 * buildPriceComparisonEntry then matches offers on exact data amount and duration. Null means no
 * comparison can be shown.
 */
package app.usecase

import app.model3.EsimBundleEntry
import app.model3.PriceComparisonCatalogEntry
import app.model3.PriceComparisonEntry
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

class BundleSelector : UseCase2<BundleSelector.Params, PriceComparisonEntry?> {
    override fun execute(params: Params): PriceComparisonEntry? {
        return selectBestBundle(params)
    }

    fun selectBestBundle(param: Params): PriceComparisonEntry? {
        val (bundle, comparisonCatalog) = param

        // Only limited-data plans whose currency reads USD in any letter case go on.
        if (bundle.isUnlimitedData || !bundle.currency.equals("USD", ignoreCase = true)) {
            return null
        }

        val volumeMb = bundle.dataAmount
        if (volumeMb <= 0 || bundle.duration <= 0) {
            return null
        }

        val priceUsd = bundle.price
        if (!priceUsd.isFinite() || priceUsd <= 0.0) {
            return null
        }

        val ourPriceCents = try {
            // Building from the Double's string keeps its printed digits, so 4.99 becomes 499
            // cents; HALF_UP turns 4.995 into 500, and a value past Long throws, caught below.
            BigDecimal(priceUsd.toString())
                .movePointRight(2)
                .setScale(0, RoundingMode.HALF_UP)
                .longValueExact()
        } catch (_: ArithmeticException) {
            return null
        }

        // A price under half a cent, such as 0.004, rounds to 0 and is rejected.
        if (ourPriceCents <= 0) {
            return null
        }

        return buildPriceComparisonEntry(bundle, comparisonCatalog, ourPriceCents)
    }

    private fun buildPriceComparisonEntry(
        bundle: EsimBundleEntry,
        comparisonCatalog: PriceComparisonCatalogEntry,
        ourPriceCents: Long
    ): PriceComparisonEntry? {
        val offersByCompany = comparisonCatalog.offers.groupBy { it.companyId }
        // Companies are deduplicated by id; one with no offer matching both data amount and
        // duration is dropped, and each kept one shows its lowest matching price.
        val competitors = comparisonCatalog.companies
            .distinctBy { it.id }
            .mapNotNull { company ->
                offersByCompany[company.id]
                    ?.asSequence()
                    ?.filter { offer ->
                        offer.dataMb == bundle.dataAmount &&
                                offer.durationDays == bundle.duration
                    }
                    ?.minOfOrNull { offer -> offer.priceCents }
                    ?.let { competitorPriceCents ->
                        PriceComparisonEntry.CompetitorEntry(
                            name = company.name,
                            priceCents = competitorPriceCents
                        )
                    }
            }
            .sortedWith(
                compareBy<PriceComparisonEntry.CompetitorEntry> { it.priceCents }
                    .thenBy(String.CASE_INSENSITIVE_ORDER) { it.name }
            )

        // With no matching competitor there is nothing to compare, so the result is null.
        val cheapestCompetitorEntry = competitors.firstOrNull() ?: return null
        val cheapestPriceCents = cheapestCompetitorEntry.priceCents
        // Percentage saved against the cheapest competitor, never negative
        val savingsCents = max(cheapestPriceCents - ourPriceCents, 0L)
        // Savings times 100 over the cheapest price, rounded half up: cheapest 1000 and ours 799
        // gives 20100/1000 = 20.1, so 20; when ours costs more, savings and percent are 0.
        val savingsPercent = BigDecimal.valueOf(savingsCents)
            .movePointRight(2)
            .divide(BigDecimal.valueOf(cheapestPriceCents), 0, RoundingMode.HALF_UP)
            .intValueExact()

        return PriceComparisonEntry(
            ownPriceCents = ourPriceCents,
            savingsPercent = savingsPercent,
            competitors = competitors
        )
    }

    data class Params(
        val plan: EsimBundleEntry,
        val catalog: PriceComparisonCatalogEntry
    )
}
