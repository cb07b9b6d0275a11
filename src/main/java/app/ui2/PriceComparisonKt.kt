/*
 * Moves price-comparison data between model entries and navigation args, and turns the args into
 * display text and analytics parameters. toAnalyticsParams goes back through toComparison, so
 * unpriced competitors are dropped before counting or picking the cheapest. Amounts stay in
 * integer cents until formatting or analytics.
 */
package app.ui2

import app.model3.EsimBundleEntry
import app.model3.PriceComparisonEntry
import app.analytics2.AttributionValue
import com.velrato.core.navigation.args.PriceComparisonArgs
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency

fun EsimBundleEntry.toPriceComparisonArgs(comparison: PriceComparisonEntry): PriceComparisonArgs = PriceComparisonArgs(
    countryCode = isoName2.uppercase(),
    dataMb = dataAmount,
    durationDays = duration,
    priceCents = comparison.ownPriceCents,
    savingsPercent = comparison.savingsPercent,
    competitors = comparison.competitors.mapTo(ArrayList()) { entry -> PriceComparisonArgs.CompetitorArgs(entry.name, entry.priceCents) }
)

fun PriceComparisonArgs.toComparison(): PriceComparisonEntry = PriceComparisonEntry(
    ownPriceCents = priceCents,
    savingsPercent = savingsPercent,
    competitors = competitors.mapNotNull { competitorArgs ->
        val priceCents = competitorArgs.priceCents ?: return@mapNotNull null
        PriceComparisonEntry.CompetitorEntry(name = competitorArgs.name, priceCents = priceCents)
    }
)

/**
 * BigDecimal.valueOf(this, 2) reads the Long as cents: 1999 becomes 19.99 and, in a US locale,
 * "$19.99". Grouping and symbol placement follow the default locale, and the symbol is forced to
 * "$" only when the format is a DecimalFormat.
 */
fun Long.formatUsdPrice(): String =
    NumberFormat.getCurrencyInstance().apply {
        currency = Currency.getInstance("USD")
        minimumFractionDigits = 2
        maximumFractionDigits = 2

        if (this is DecimalFormat) {
            val symbols = decimalFormatSymbols
            symbols.currencySymbol = "$"
            decimalFormatSymbols = symbols
        }
    }.format(
        BigDecimal.valueOf(this, 2)
    )

fun PriceComparisonArgs.toAnalyticsParams(): Map<String, AttributionValue> {
    val comparison = toComparison()
    // Null when no competitor with a non-null price remains.
    val cheapestCompetitor = comparison.competitors.minByOrNull { it.priceCents }
    // Decimal units: 1500 MB gives 1.5 GB, and 1999 cents gives 19.99.
    val dataGb = dataMb / 1000.0
    val priceUsd = priceCents.toDouble() / 100.0
    val params = mapOf(
        "country" to AttributionValue.StringValue(countryCode),
        "data_gb" to AttributionValue.DoubleValue(dataGb),
        "validity_days" to AttributionValue.IntValue(durationDays),
        "price" to AttributionValue.DoubleValue(priceUsd),
        "savings_percent" to AttributionValue.IntValue(savingsPercent),
        "competitors_count" to AttributionValue.IntValue(comparison.competitors.size)
    )
    // Without a priced competitor, the competitor's keys are left out.
    if (cheapestCompetitor == null) return params
    // Positive when our price is below the cheapest competitor's
    val savingsCents = cheapestCompetitor.priceCents - priceCents
    // Example: a competitor at 1200 cents and ours at 999 give 201, so "cheaper" with
    // savings_amount 2.01. On a tie, minByOrNull keeps the first such competitor in list order.
    val pricePosition = when {
        savingsCents > 0 -> "cheaper"
        savingsCents < 0 -> "more_expensive"
        else -> "equal"
    }

    // The added keys differ from those above, so the plus only extends the map and overwrites
    // nothing.
    return params + mapOf(
        "price_position" to AttributionValue.StringValue(pricePosition),
        "savings_amount" to AttributionValue.DoubleValue(savingsCents.toDouble() / 100.0),
        "competitor" to AttributionValue.StringValue(cheapestCompetitor.name)
    )
}
