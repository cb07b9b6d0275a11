package com.velrato.feature.adaptive_onboarding.domain.usecases

import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.NumberFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.velrato.feature.adaptive_onboarding.domain.AdaptiveOnboardingNetworkService

class FindSuitableSpNumberUseCase(
    private val adaptiveOnboardingNetworkService: AdaptiveOnboardingNetworkService,
) {
    internal suspend fun findSuitableNumber(
        payload: CoverageSelection.OnboardingQuestion,
    ): FindNumberResult<*> = withContext(Dispatchers.IO) {
        // A missing phone section is an error, not a no-offer failure, and no request is sent.
        val phone = payload.phoneCountry
            ?: return@withContext FindNumberResult.ErrorResult("No phone info")

        val hasSms = phone.hasSms
        val hasCalls = phone.hasCalls
        val hasBoth = phone.hasCallsAndSms

        // Flags sent to the server: first whether SMS is wanted, then whether calls are
        val (sms, calls) = when (payload.function) {
            // hasBoth is its own flag. If hasCalls and hasSms are both true but hasBoth is false,
            // Calls asks for calls only.
            NumberFunction.Calls -> when {
                hasBoth -> true to true
                hasCalls && hasSms -> false to true
                hasCalls -> false to true
                hasSms -> true to false
                else -> return@withContext FindNumberResult.FailureResult("No suitable Calls or SMS offer")
            }
            NumberFunction.ReceiveAndSend -> when {
                hasBoth -> true to true
                // In the same case ReceiveAndSend asks for SMS only, so the requested kind wins.
                hasSms && hasCalls -> true to false
                hasSms -> true to false
                hasCalls -> false to true
                else -> return@withContext FindNumberResult.FailureResult("No suitable SMS or Calls offer")
            }
            NumberFunction.FullFunctionality -> when {
                hasBoth -> true to true
                // Without a combined offer, FullFunctionality tries calls before SMS.
                hasCalls -> false to true
                hasSms -> true to false
                else -> return@withContext FindNumberResult.FailureResult("No combined SMS & Calls offer")
            }
            // Like a missing phone section, an unanswered function question sends no request.
            null -> return@withContext FindNumberResult.ErrorResult("No number function")
        }

        val response = adaptiveOnboardingNetworkService
            .findSuitableSpNumber(phone.countryCode, needsSms = sms, needsVoice = calls)

        when(response) {
            is ApiResult.Success -> {
                FindNumberResult.PhoneResult(response.data)
            }
            is ApiResult.ApiError -> {
                // Only SuitablePhoneNotFound counts as "no offer". Every other API error stays an
                // ErrorResult.
                if(ApiErrorCode.fromCode(response.errorBody?.code) == ApiErrorCode.SuitablePhoneNotFound) {
                    FindNumberResult.FailureResult(response.message ?: "Offer not available")
                } else {
                    FindNumberResult.ErrorResult(response.message)
                }
            }
            is ApiResult.NetworkError -> {
                FindNumberResult.ResultNetworkError
            }
            is ApiResult.UnknownError -> {
                Timber.d(response.exception)
                FindNumberResult.ErrorResult(response.exception.message)
            }
        }
    }
}
