/*
 * Picks a product for an onboarding coverage selection: a question answer goes to the phone number
 * search and a chosen coverage goes to the plan search, each run on the IO dispatcher. Each search
 * outcome is translated into a FindSuitableProductResult. When an eSIM is found, its plan list is
 * requested first through one of two further use cases, chosen by bundle type. Thrown exceptions
 * are caught and turned into network or error results, so execute returns a result instead of
 * throwing.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.core.domain.entry.EsimBundleType
import com.velrato.core.domain.usecase.GetQuavaVoUseCase
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableMdPlanUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableSpNumberUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model3.EsimBundleEntry
import app.model3.Result2
import java.io.IOException

class FindSuitableProductUseCase(
    private val findSuitableSpNumberUseCase: FindSuitableSpNumberUseCase,
    private val findSuitableMdPlanUseCase: FindSuitableMdPlanUseCase,
    private val getQuavaVoUseCase: GetQuavaVoUseCase,
    private val getRegionPlansUseCase: GetRegionPlansUseCase,
) {

    suspend fun execute(selection: CoverageSelection): FindSuitableProductResult {
        // runCatching also captures exceptions from loadPlans, so a failed plan load replaces the
        // ResultEsim with an error result.
        return runCatching {
            when (selection) {
                is CoverageSelection.OnboardingQuestion -> {
                    val result =
                        withContext(Dispatchers.IO) {
                            findSuitableSpNumberUseCase.findSuitableNumber(selection)
                        }
                    when (result) {
                        is FindNumberResult.FailureResult -> FindSuitableProductResult.ResultError(result.error)
                        is FindNumberResult.PhoneResult -> FindSuitableProductResult.ResultPhone(result.phone)
                        is FindNumberResult.ErrorResult -> FindSuitableProductResult.ResultError(result.message)
                        is FindNumberResult.ResultNetworkError ->
                            FindSuitableProductResult.ResultNetworkError

                    }
                }

                is CoverageSelection.CoverageSelected -> {
                    val result = withContext(Dispatchers.IO) {
                        findSuitableMdPlanUseCase.findSuitablePlan(selection)
                    }

                    when(result) {
                        is Result2.Success -> {
                            // The cast throws ClassCastException if the value is not an
                            // EsimBundleEntry, and runCatching turns that into ResultError.
                            val esim = result.value as EsimBundleEntry
                            // Plans are loaded before the result is built, and their return value
                            // is discarded.
                            loadPlans(esim)
                            FindSuitableProductResult.ResultEsim(esim)
                        }
                        is Result2.Failure -> FindSuitableProductResult.ResultError(result.message)
                        is Result2.NetworkFailure -> FindSuitableProductResult.ResultNetworkError
                    }
                }
            }
        }.fold(
            onSuccess = {
                it },
            onFailure = { exc ->
                if (exc is IOException) {
                    // IOException is treated as a connectivity problem, matching the network
                    // result of both searches.
                    FindSuitableProductResult.ResultNetworkError
                } else {
                    FindSuitableProductResult.ResultError(exc.message)
                }
            },
        )
    }

    private suspend fun loadPlans(esimBundleEntry: EsimBundleEntry) {
        // Local bundles pass isoName2 and regionId, while Regional and Global bundles pass only
        // regionId.
        when (esimBundleEntry.resolveBundleType()) {
            EsimBundleType.Local -> GetQuavaVoUseCase.GetQuavaVoParams(
                countryCode = esimBundleEntry.isoName2, regionId = esimBundleEntry.regionId,
            ).let { getQuavaVoUseCase.invoke(it) }

            EsimBundleType.Regional,
            EsimBundleType.Global,
            -> getRegionPlansUseCase(esimBundleEntry.regionId)
        }
    }
}
