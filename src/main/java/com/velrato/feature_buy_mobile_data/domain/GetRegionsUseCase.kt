/*
 * Holds a bundle countries repository and declares no behaviour of its own.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.rep_plans.domain.BundleCountriesRepository

class GetRegionsUseCase(val bundleCountriesRepository: BundleCountriesRepository)
