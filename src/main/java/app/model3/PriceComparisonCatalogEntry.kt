/*
 * Groups companies and data offers for comparison; each offer gives its data in MB, its validity
 * in days and its price in cents.
 */
package app.model3

data class PriceComparisonCatalogEntry(
    val companies: List<CompanyEntry>,
    val offers: List<OfferEntry>
) : Model {
    data class CompanyEntry(
        val id: String,
        val name: String
    ) : Model

    data class OfferEntry(
        val companyId: String,
        val dataMb: Int,
        val durationDays: Int,
        val priceCents: Long
    ) : Model
}
