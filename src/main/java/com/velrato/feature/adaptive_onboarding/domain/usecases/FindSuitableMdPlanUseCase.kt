/*
 * Fetches one eSIM bundle entry that matches the selected coverage from the network service on the
 * IO dispatcher. The outcome is wrapped in Result2, so callers get either a success or a mapped
 * failure instead of an exception.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.core_network.data.mapThrowableToResult
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.model3.EsimBundleEntry
import app.model3.Result2
import com.velrato.feature.adaptive_onboarding.domain.AdaptiveOnboardingNetworkService

class FindSuitableMdPlanUseCase(
    private val adaptiveOnboardingNetworkService: AdaptiveOnboardingNetworkService,
) {
    suspend fun findSuitablePlan(
        dataPayload: CoverageSelection.CoverageSelected,
    ): Result2<EsimBundleEntry> =
        withContext(Dispatchers.IO) {
            try {
                val value =
                    adaptiveOnboardingNetworkService.findSuitableMdPlan(dataPayload)
                Result2.Success(value)
            } catch (ex: Exception) {
                Timber.d(ex)
                // mapThrowableToResult picks which Result2 failure variant is returned, and
                // nothing is rethrown to the caller.
                Result2.mapThrowableToResult(ex)
            }
        }
}
