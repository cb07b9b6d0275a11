package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.core_network.data.mapThrowableToResult
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.model3.Result2
import com.velrato.feature.adaptive_onboarding.domain.AdaptiveOnboardingNetworkService

class GetMdPlanVolumeRangeUseCase(
    private val adaptiveOnboardingNetworkService: AdaptiveOnboardingNetworkService,
) {
    /**
     * The list comes from getMdVolumeRange. Failures are logged and returned as a Result2, never thrown.
     */
    suspend fun getVolumesByCountryCode(
        payload: CoverageSelection.CoverageSelected.DataAmountItem,
    ): Result2<List<Int>> =
        withContext(Dispatchers.IO) {
            try {
                val value =
                    adaptiveOnboardingNetworkService.getMdVolumeRange(payload)
                Result2.Success(value)
            } catch (ex: Exception) {
                Timber.d(ex)
                Result2.mapThrowableToResult(ex)
            }
        }

    companion object {
        /**
         * Fixed volumes in ascending order, 500 to 20000, kept apart from what getMdVolumeRange returns.
         */
        val volumes = listOf(500, 1000, 2000,3000, 5000, 10000, 20000)
    }
}
