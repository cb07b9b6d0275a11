/*
 * Fetches a country catalog through the injected catalog use case and reshapes its bundles into
 * plan pages. Unlimited bundles go into one sorted list, the rest are grouped by data amount, and
 * the volume bundle cheapest per data unit is singled out. Failure results are passed on
 * unchanged.
 */
package com.velrato.feature.mobile_data.internal.domain.usecase

import app.model3.EsimBundleEntry
import app.model3.Result2
import app.sort.CountryPlanPages
import app.sort.IndexComparator
import app.usecase.UseCase
import com.velrato.core.domain.usecase.GetCountryCatalogUseCase
import com.velrato.core.domain.usecase.GetQuavaVoUseCase.GetQuavaVoParams
import java.util.TreeMap

class GetCountryPlanPagesUseCase(
    private val getCountryCatalogUseCase: GetCountryCatalogUseCase
) : UseCase<GetQuavaVoParams, Result2<CountryPlanPages>> {

    override suspend operator fun invoke(params: GetQuavaVoParams): Result2<CountryPlanPages> {
        return when (val result = getCountryCatalogUseCase(params)) {
            is Result2.Success -> {
                val catalogInfo = result.data
                val allBundles = catalogInfo.bundles

                val unlimitedPlans = mutableListOf<EsimBundleEntry>()
                val volumeBundles = mutableListOf<EsimBundleEntry>()

                // This is a single pass over the bundles, so each bundle lands in exactly one of
                // the two lists.
                allBundles.forEach { item ->
                    if (item.isUnlimitedData) unlimitedPlans.add(item) else volumeBundles.add(item)
                }

                // TreeMap keeps the groups in ascending data-amount order, and bundles that share
                // an amount stay together in catalog order.
                val volumePlans = TreeMap(volumeBundles.groupBy { it.dataAmount })

                val unlimitedList = unlimitedPlans.sortedWith(IndexComparator())
                // Terms are dropped when there are no unlimited bundles, so terms are only
                // returned alongside at least one unlimited plan.
                val unlimitedTerms = catalogInfo.unlimited?.takeIf { unlimitedPlans.isNotEmpty() }

                // This picks the lowest price per data unit. For example, price 10 for 5 gives 2
                // and price 12 for 10 gives 1.2, so the second wins. The result is null when there
                // are no volume bundles.
                val bestValueItem = volumeBundles.minByOrNull {
                    if (it.isUnlimitedData) 0.00 else it.price / it.dataAmount
                }

                Result2.Success(
                    CountryPlanPages(
                        sortedVolumePlans = volumePlans,
                        unlimitedPlans = unlimitedList,
                        unlimitedTerms = unlimitedTerms,
                        bestValueItem = bestValueItem,
                        crossSell = catalogInfo.crossSell
                    )
                )
            }
            is Result2.Failure -> result
            is Result2.NetworkFailure -> result
        }
    }
}
