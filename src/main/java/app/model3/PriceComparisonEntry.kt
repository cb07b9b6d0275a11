/*
 * Pairs an own price and a savings percentage with a list of competitor names and prices, all
 * prices in cents.
 */
package app.model3

data class PriceComparisonEntry(
    val ownPriceCents: Long,
    val savingsPercent: Int,
    val competitors: List<CompetitorEntry>,
) : Model {
    data class CompetitorEntry(
        val name: String,
        val priceCents: Long,
    ) : Model
}
