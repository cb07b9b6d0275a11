/*
 * Fetches the global bundles and stores them through saveCountries; nothing is caught here, so a
 * failure propagates to the caller.
 */
package com.velrato.rep_plans.domain

import javax.inject.Inject

class LoadCountriesUseCase @Inject constructor(
    private val bundlesNetworkService: com.velrato.rep_plans.domain.BundlesNetworkService,
    private val plansCountriesRepository: BundleCountriesRepository
) {

    suspend fun execute() {
        plansCountriesRepository.saveCountries(
            bundlesNetworkService.loadCountries()
        )
    }

}
