/*
 * Builds the cross-sell offer for a recommended package and then refreshes the page list.
 * loadCrossSellOffer fetches the package's bundles and keeps the visible ones that cover the
 * origin country. It maps the entry price and each comparison to an alternative bundle, and
 * returns silently when the entry has none. The result goes into crossSellOffer, which
 * buildListItems reads, so applyCrossSellOffer has to run after that field is set.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import app.crosssell.CrossSellOfferEntry
import crosssell.computeEntryPriceAlternatives
import app.model3.CrossSellRecommendationEntry
import app.model3.Result2

internal suspend fun QuavaVoViewModel.loadCrossSellOffer(recommendation: CrossSellRecommendationEntry) {
    val result = getRegionPlansUseCase.loadRegionPlans(recommendation.packageId)
    // A failed fetch is treated the same as a package with no bundles.
    val packageBundles = (if (result is Result2.Success) result.data else null).orEmpty()
    val originCountry = countryCodeUpper()
    // Only bundles that cover the origin country can replace the country plan
    val entryBundle = packageBundles.filter { bundle ->
        !bundle.isHidden && bundle.countries.any { it.code.equals(originCountry, ignoreCase = true) }
    }
    val expectedRecommendation = computeEntryPriceAlternatives(
        entryBundle,
        recommendation.entryDataMb,
        recommendation.entryDurationDays,
        recommendation.entryPrice,
    ) ?: return
    val mergedSwitchBundles = buildMap {
        recommendation.comparisons.forEach { comparison ->
            computeEntryPriceAlternatives(
                entryBundle,
                comparison.dataMb,
                comparison.durationDays,
                comparison.price,
            )?.let {
                put(comparison, it)
            }
        }
    }
    // Comparisons without an alternative bundle are dropped, so the stored recommendation's
    // comparisons match the keys of switchBundles.
    val filteredEntry = recommendation.comparisons.filter { mergedSwitchBundles.containsKey(it) }
    crossSellOffer = CrossSellOfferEntry(
        recommendation = recommendation.copy(comparisons = filteredEntry),
        entryBundle = expectedRecommendation,
        switchBundles = mergedSwitchBundles,
    )
    applyCrossSellOffer()
}

internal fun QuavaVoViewModel.applyCrossSellOffer() {
    val data = loadedPlans ?: return
    updateState { copy(pages = buildListItems(data, bonusOffer)) }
}
