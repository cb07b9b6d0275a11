/*
 * Loads the price comparison catalog for a country and matches every loaded plan to its best
 * comparison. The catalog and the plans can arrive in either order: whichever of this loader and
 * loadData finishes last builds priceComparisonByBundleId.
 */
package com.velrato.feature.mobile_data.internal.ui.country_plans

import app.model3.Result2
import app.sort.CountryPlanPages
import pricing.PriceComparisonUseCase.BundleSelectorParams
import java.util.Locale

internal suspend fun QuavaVoViewModel.loadPriceComparison(countryCode: String) {
    val code = countryCode.uppercase(Locale.ROOT)
    // The catalog is only requested for two-letter country codes
    val result = if (
        getPriceComparisonCatalog.configRepo.isPriceComparisonEnabled() &&
        code.length == 2 &&
        code.all { it in 'A'..'Z' }
    ) {
        getPriceComparisonCatalog.catalogRepository.getCatalog(code)
    } else {
        Result2.Success(null)
    }
    // A disabled flag, a malformed code, a failed fetch or a null catalog all stop here, and the
    // earlier comparison state stays as it was.
    val c = (if (result is Result2.Success) result.data else null) ?: return

    priceComparison = c

    val data = loadedPlans ?: return
    buildPriceComparisons(data)
    updateState { copy(pages = buildListItems(data, bonusOffer)) }
}

internal fun QuavaVoViewModel.buildPriceComparisons(data: CountryPlanPages) {
    val catalog = priceComparison ?: return
    priceComparisonByBundleId = data.plansByDataAmount
        .values
        .asSequence()
        .flatten()
        .mapNotNull { plan ->
            comparePlanPrices.selectBestBundle(
                BundleSelectorParams(plan, catalog),
            )?.let { comparison ->
                plan.id to comparison
            }
        }
        .toMap()
}
