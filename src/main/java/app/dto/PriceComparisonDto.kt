/*
 * Each offer names its company through companyId, the same key as CompanyDto.id in companies.
 */
package app.dto

data class PriceComparisonDto (
    val companies: List<CompanyDto>,
    val offers: List<OfferDto>

){
    data class CompanyDto(
        val id: String,
        val name: String
    )

    data class OfferDto(
        val companyId: String,
        val dataMb: Int,
        val durationDays: Int,
        val priceCents: Long
    )
}
