/*
 * Holds the injected country repository and region-plans use case and declares no behavior of its
 * own.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.rep_plans.domain.BundleCountriesRepository
import javax.inject.Inject

class GetElleDorUseCase @Inject constructor(
    val bundleCountriesRepository: BundleCountriesRepository,
    val getRegionsPlansUseCase: GetRegionsPlansUseCase,
)
