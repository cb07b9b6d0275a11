/*
 * Loads the list of plan durations for a chosen data amount from the network service, running the
 * call on the IO dispatcher. The companion's fixed durations list is kept apart from the fetched
 * range, and getDuration never reads it.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.core_network.data.mapThrowableToResult
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.model3.Result2
import com.velrato.feature.adaptive_onboarding.domain.AdaptiveOnboardingNetworkService

class GetMdPlanDurationRangeUseCase(
    private val adaptiveOnboardingNetworkService: AdaptiveOnboardingNetworkService,
) {
    /**
     * The range comes from getMdDurationRange. Failures are logged and returned as a Result2, never
     * thrown.
     */
    suspend fun getDuration(
        payload: CoverageSelection.CoverageSelected.DataAmountItem,
    ): Result2<List<Int>> =
        withContext(Dispatchers.IO) {
            try {
                val value =
                    adaptiveOnboardingNetworkService.getMdDurationRange(payload)
                Result2.Success(value)
            } catch (ex: Exception) {
                Timber.d(ex)
                // mapThrowableToResult decides which failure variant this exception becomes.
                Result2.mapThrowableToResult(ex)
            }
        }

    companion object {
        /**
         * Five fixed values in ascending order, from 7 to 90.
         */
        val durations = listOf(7, 14, 30, 60, 90)
    }
}
