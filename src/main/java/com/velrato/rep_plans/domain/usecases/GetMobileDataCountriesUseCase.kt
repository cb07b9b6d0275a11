/*
 * Use case that keeps a constructor-injected BundleCountriesRepository but defines no operations
 * yet.
 */
package com.velrato.rep_plans.domain.usecases

import com.velrato.rep_plans.domain.BundleCountriesRepository

import javax.inject.Inject

class GetMobileDataCountriesUseCase @Inject constructor(val countriesRepository: BundleCountriesRepository) {
}
