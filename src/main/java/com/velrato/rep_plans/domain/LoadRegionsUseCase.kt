/*
 * Fetches the country list and stores it through saveRegionBundles; exceptions are not caught here
 * and propagate to the caller.
 */
package com.velrato.rep_plans.domain

import javax.inject.Inject

class LoadRegionsUseCase @Inject constructor(
    private val bundlesNetworkService: com.velrato.rep_plans.domain.BundlesNetworkService,
    private val plansCountriesRepository: BundleCountriesRepository
) {

    suspend fun execute() {
        plansCountriesRepository.saveRegionBundles(
            bundlesNetworkService.loadRegions()
        )
    }

}
