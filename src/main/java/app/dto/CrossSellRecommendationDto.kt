package app.dto

import com.velrato.core.domain.entry.CrossSellComparisonEntry
import com.velrato.core.domain.entry.CrossSellPackageTypeEntry

data class CrossSellRecommendationDto(
    val packageId: Int,
    val packageName: String,
    val packageType: CrossSellPackageTypeEntry,
    val countriesCount: Int,
    val currency: String,
    val isCheaperThanCountry: Boolean,
    val entryDataMb: Int,
    val entryDurationDays: Int,
    val entryPrice: Double,
    val reference: ReferenceDto?,
    val comparisons: ArrayList<ComparisonDto>
) {
    data class ReferenceDto(
        val dataMb: Int,
        val durationDays: Int
    )

    /**
     * Each row pairs a price and a difference with a CrossSellComparisonEntry result.
     */
    data class ComparisonDto(
        val dataMb: Int,
        val durationDays: Int,
        val price: Double,
        val difference: Double,
        val result: CrossSellComparisonEntry
    )
}
