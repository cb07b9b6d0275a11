/*
 * Declares the network calls the adaptive onboarding relies on: the plan that suits a mobile-data
 * selection, the duration and volume ranges offered for it, and a number that suits the chosen
 * country and capabilities. AdaptiveOnboardingNetworkServiceImpl implements it; the onboarding use
 * cases take it.
 */
package com.velrato.feature.adaptive_onboarding.domain

import app.model3.EsimBundleEntry
import app.model3.SecondPhoneNumberEntry
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected

interface AdaptiveOnboardingNetworkService {
    suspend fun findSuitableMdPlan(step: CoverageSelected): EsimBundleEntry
    suspend fun getMdDurationRange(step: CoverageSelected.DataAmountItem): List<Int>
    suspend fun getMdVolumeRange(step: CoverageSelected.DataAmountItem): List<Int>
    suspend fun findSuitableSpNumber(countryCode: String, needsSms: Boolean, needsVoice: Boolean): ApiResult<SecondPhoneNumberEntry>
}
