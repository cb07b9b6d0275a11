/*
 * Outcomes of the product search handed to callers: an eSIM bundle, a phone number entry, a
 * network failure, or an error.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import app.model3.EsimBundleEntry
import app.model3.SecondPhoneNumberEntry

sealed class FindSuitableProductResult {
    data class ResultEsim(
        val esim: EsimBundleEntry,
    ) : FindSuitableProductResult()

    data class ResultPhone(
        val phone: SecondPhoneNumberEntry,
    ) : FindSuitableProductResult()

    data object ResultNetworkError : FindSuitableProductResult()

    /**
     * error is null when the source failure or exception carried no message.
     */
    data class ResultError(
        val error: String?,
    ) : FindSuitableProductResult()
}
