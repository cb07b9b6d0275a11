/*
 * Describes a recommended package by its type, country count, entry data, duration and price in
 * one currency, plus an optional reference size and a list of comparisons.
 */
package app.model3

import com.velrato.core.domain.entry.CrossSellComparisonEntry
import com.velrato.core.domain.entry.CrossSellPackageTypeEntry

data class CrossSellRecommendationEntry(
    val packageId: Int,
    val packageName: String,
    val packageType: CrossSellPackageTypeEntry,
    val countriesCount: Int,
    val currency: String,
    val isCheaperThanCountry: Boolean,
    val entryDataMb: Int,
    val entryDurationDays: Int,
    val entryPrice: Double,
    val reference: ReferenceEntry?,
    val comparisons: List<ComparisonEntry>,
) : Model {

    data class ReferenceEntry(val dataMb: Int, val durationDays: Int) : Model

    /**
     * Each comparison holds one plan's data, duration and price, a price difference, and a result
     * value.
     */
    data class ComparisonEntry(
        val dataMb: Int,
        val durationDays: Int,
        val price: Double,
        val difference: Double,
        val result: CrossSellComparisonEntry,
    ) : Model
}
