package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.onboarding.adaptive.OnboardingStepHandler

class FindSuitableSpNumberUseCase(
    private val networkService: OnboardingStepHandler,
) {
    suspend fun findSuitableNumber(
        payload: CoverageSelection.OnboardingQuestion,
    ): CouponsRepositoryImpl = withContext(Dispatchers.IO) {
        // A missing phone section is an error, not a no-offer failure, and no request is sent.
        val phone = payload.phone
            ?: return@withContext CouponsRepositoryImpl.ErrorResult("No phone info")

        val hasSms = phone.hasSms
        val hasCalls = phone.hasCalls
        val hasBoth = phone.hasCallsAndSms

        // Flags sent to the server: first whether SMS is wanted, then whether calls are
        val (sms, calls) = when (payload.kind) {
            // hasBoth is its own flag. If hasCalls and hasSms are both true but hasBoth is false,
            // CALLS asks for calls only.
            OnboardingKind.CALLS -> when {
                hasBoth -> true to true
                hasCalls && hasSms -> false to true
                hasCalls -> false to true
                hasSms -> true to false
                else -> return@withContext CouponsRepositoryImpl.FailureResult("No suitable Calls or SMS offer")
            }
            OnboardingKind.SMS -> when {
                hasBoth -> true to true
                // In the same case SMS asks for SMS only, so the requested kind wins.
                hasSms && hasCalls -> true to false
                hasSms -> true to false
                hasCalls -> false to true
                else -> return@withContext CouponsRepositoryImpl.FailureResult("No suitable SMS or Calls offer")
            }
            OnboardingKind.SMS_CALLS -> when {
                hasBoth -> true to true
                // Without a combined offer, SMS_CALLS tries calls before SMS.
                hasCalls -> false to true
                hasSms -> true to false
                else -> return@withContext CouponsRepositoryImpl.FailureResult("No combined SMS & Calls offer")
            }
        }

        val response = networkService
            .submitAnswer(phone.countryCode, sms, calls)

        when(response) {
            is ApiResult.Success -> {
                CouponsRepositoryImpl.PhoneResult(response.data)
            }
            is ApiResult.ApiError -> {
                // Only SuitablePhoneNotFound counts as "no offer". Every other API error stays an
                // ErrorResult.
                if(ApiErrorCode.fromCode(response.errorBody?.code) == ApiErrorCode.SuitablePhoneNotFound) {
                    CouponsRepositoryImpl.FailureResult(response.message ?: "Offer not available")
                } else {
                    CouponsRepositoryImpl.ErrorResult(response.message)
                }
            }
            is ApiResult.NetworkError -> {
                CouponsRepositoryImpl.AnyPlanDuration
            }
            is ApiResult.UnknownError -> {
                Timber.d(response.exception)
                CouponsRepositoryImpl.ErrorResult(response.exception.message)
            }
        }
    }
}
