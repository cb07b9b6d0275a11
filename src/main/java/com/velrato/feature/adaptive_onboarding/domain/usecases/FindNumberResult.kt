/*
 * Models the four outcomes of a phone number search, which FindSuitableProductUseCase maps
 * one-to-one onto FindSuitableProductResult.
 */
package com.velrato.feature.adaptive_onboarding.domain.usecases

import app.model3.SecondPhoneNumberEntry

/**
 * The out variance lets the Nothing-typed failures stand in for any T.
 */
internal sealed class FindNumberResult<out T> {
    internal class PhoneResult(
        val phone: SecondPhoneNumberEntry,
    ) : FindNumberResult<Unit>()

    internal class FailureResult(
        val error: String,
    ) : FindNumberResult<Nothing>()

    internal data object ResultNetworkError : FindNumberResult<Nothing>()
    internal class ErrorResult(
        val message: String?,
    ) : FindNumberResult<Nothing>()
}
